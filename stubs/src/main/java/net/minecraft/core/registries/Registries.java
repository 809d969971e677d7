package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

/** Stand-in for the game's registry keys. */
public final class Registries {
    public static final ResourceKey<Registry<Item>> f_256913_ = root("item");
    public static final ResourceKey<Registry<Attribute>> f_256728_ = root("attribute");
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = root("creative_mode_tab");

    private static <T> ResourceKey<Registry<T>> root(String name) {
        return new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation(name));
    }
}

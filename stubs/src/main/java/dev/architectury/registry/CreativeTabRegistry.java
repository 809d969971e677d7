package dev.architectury.registry;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

/** Stand-in for the platform's creative tab factory. */
public final class CreativeTabRegistry {
    public static CreativeModeTab create(Component title, Supplier<ItemStack> icon) {
        return new CreativeModeTab(title, icon);
    }
}

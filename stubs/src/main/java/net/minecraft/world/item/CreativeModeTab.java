package net.minecraft.world.item;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's creative tab: a title, an icon and the registered items put on it. */
public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;

    public CreativeModeTab(Component title, Supplier<ItemStack> icon) {
        this.title = title;
        this.icon = icon;
    }

    public ItemStack getIconItem() {
        return icon.get();
    }

    /** The items on this tab, in registration order. */
    public List<ItemStack> getDisplayItems() {
        return Registry.of(Registries.f_256913_).entries().values().stream()
                .filter(item -> item.getTab() == this).map(ItemStack::new).toList();
    }
}

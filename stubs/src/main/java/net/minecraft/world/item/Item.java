package net.minecraft.world.item;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/** Stand-in for the game's item: rarity, durability, a creative tab, its id from the item registry. */
public class Item {
    private final Rarity rarity;
    private final int maxDamage;
    private final Supplier<CreativeModeTab> tab;

    public Item(Properties properties) {
        this.rarity = properties.rarity;
        this.maxDamage = properties.maxDamage;
        this.tab = properties.tab;
    }

    /** appendHoverText: plain items add nothing */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** getDescriptionId: "item.namespace.path" of the registered id */
    public String m_5524_() {
        ResourceLocation id = Registry.of(Registries.f_256913_).getKey(this);
        return id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath();
    }

    /** getRarity */
    public Rarity m_41460_(ItemStack stack) {
        return rarity;
    }

    /** getName */
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(this.m_5524_());
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    /** The creative tab this item was put on, or null. */
    public CreativeModeTab getTab() {
        return tab == null ? null : tab.get();
    }

    public static class Properties {
        private Rarity rarity = Rarity.COMMON;
        private int maxDamage;
        private Supplier<CreativeModeTab> tab;

        /** stacksTo */
        public Properties m_41487_(int maxStackSize) {
            return this;
        }

        /** rarity */
        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        /** Added to the game's class by the platform library: puts the item on a creative tab. */
        public Properties arch$tab(Supplier<CreativeModeTab> tab) {
            this.tab = tab;
            return this;
        }
    }
}

package com.example.reshapes;

import dev.architectury.registry.CreativeTabRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

/**
 * ModTabs - 创造模式物品栏
 *
 * The mod's one creative tab. Items join it through arch$tab(TEMPLATE_TAB), so register() must run
 * before the items are created.
 */
public class ModTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(CommonClass.MOD_ID, Registries.f_279569_);

    /**
     * The icon is the reshaping ring, looked up only when the tab is drawn.
     */
    public static final RegistrySupplier<CreativeModeTab> TEMPLATE_TAB = TABS.register("template_tab",
            () -> CreativeTabRegistry.create(Component.m_237115_("itemGroup.reshapes.template_tab"),
                    () -> new ItemStack(ModItems.RESHAPING_RING.get())));

    public static void register() {
        TABS.register();
    }
}

package top.theillusivec4.curios.api;

import net.minecraft.world.item.ItemStack;

/** Stand-in for the Curios mod's found accessory: the slot's id and the stack in it. */
public record SlotResult(String slot, ItemStack stack) {
}

package top.theillusivec4.curios.api;

import net.minecraft.world.item.ItemStack;

/** Stand-in for the Curios mod's found accessory: the stack worn. */
public record SlotResult(ItemStack stack) {
}

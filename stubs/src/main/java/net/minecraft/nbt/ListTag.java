package net.minecraft.nbt;

import java.util.ArrayList;

/** Stand-in for the game's NBT list. */
public class ListTag extends ArrayList<Tag> implements Tag {
}

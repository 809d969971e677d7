package net.minecraftforge.eventbus.api;

/** Stand-in for the loader's event bus: the mod only hands its bus on, so it has no members here. */
public interface IEventBus {
}

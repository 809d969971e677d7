package com.example.reshapes;

import dev.architectury.platform.Platform;
import dev.architectury.platform.forge.EventBuses;
import dev.architectury.utils.Env;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The loader's entry point: the loader constructs this class once, which hands the mod's event bus
 * to Architectury (its deferred registers need it), then starts the common part and, on the client,
 * the key bindings.
 */
@Mod(CommonClass.MOD_ID)
public class ReshapesMod {
    public ReshapesMod() {
        EventBuses.registerModEventBus(CommonClass.MOD_ID, FMLJavaModLoadingContext.get().getModEventBus());
        CommonClass.init();
        if (Platform.getEnvironment() == Env.CLIENT) {
            ClientClass.init();
        }
    }
}

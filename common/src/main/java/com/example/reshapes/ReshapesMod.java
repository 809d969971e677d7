package com.example.reshapes;

import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import net.minecraftforge.fml.common.Mod;

/**
 * The loader's entry point: the loader constructs this class once, which starts the common part
 * and, on the client, the key bindings.
 */
@Mod(CommonClass.MOD_ID)
public class ReshapesMod {
    public ReshapesMod() {
        CommonClass.init();
        if (Platform.getEnvironment() == Env.CLIENT) {
            ClientClass.init();
        }
    }
}

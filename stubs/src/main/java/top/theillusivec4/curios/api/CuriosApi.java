package top.theillusivec4.curios.api;

import top.theillusivec4.curios.common.CuriosHelper;

/** Stand-in for the Curios mod's entry point: its accessory-slot helper. */
public final class CuriosApi {
    private static final CuriosHelper HELPER = new CuriosHelper();

    public static CuriosHelper getCuriosHelper() {
        return HELPER;
    }
}

/*
 * Reports the platform target as a constant, so every call to getCurrentTarget returns "forge".
 */
package architectury_inject_reshapes_common_9f754f898da44d5ca1d6731e112d3491_be0322fea76ee108f61c5034b8e46b458605936b0909d3d8887ee3b92dcb9533reshapescommon1041201devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}

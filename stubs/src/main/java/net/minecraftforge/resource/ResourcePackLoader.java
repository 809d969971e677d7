package net.minecraftforge.resource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the loader's resource packs of the mod files: a folder or jar on the class path is a
 * pack, whose assets and data the game reads, only when its root holds pack.mcmeta.
 */
public final class ResourcePackLoader {
    private static List<Path> roots;

    /** The roots of the packs, in class path order; a jar's root is that of its file system. */
    public static synchronized List<Path> getPackRoots() {
        if (roots == null) {
            List<Path> found = new ArrayList<>();
            try {
                for (URL url : Collections.list(ResourcePackLoader.class.getClassLoader().getResources("pack.mcmeta"))) {
                    URI uri = url.toURI();
                    found.add("jar".equals(uri.getScheme()) ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri).getParent());
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
            roots = found;
        }
        return roots;
    }
}

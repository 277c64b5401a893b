/*
 * Rewrites compiled classes in place so that their references to old support-library packages
 * point at AndroidX and Material packages. main walks the folder given as the first argument,
 * collects every .class file, and skips any whose raw bytes lack the old package prefix. Each
 * remaining class is read with ASM, passed through a ClassRemapper whose only rule is map, and
 * written back over the same file. A missing argument ends the run with an exception before any
 * file is touched.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step: some served AARs (SmartRefreshLayout 2.0.x) were published against the old support
 * library. Gradle's Jetifier would rewrite them to AndroidX; this does the same for the classes
 * under the given folder, in place.
 * Usage: java -cp asm.jar:asm-commons.jar Jetify.java <classes dir>
 */
public class Jetify {
    /**
     * Maps one internal class name, slash-separated, for example
     * android/support/v4/view/ViewPager$OnPageChangeListener to
     * androidx/viewpager/widget/ViewPager$OnPageChangeListener. A name with no matching prefix
     * comes back unchanged, including old support names that no branch covers.
     */
    static String map(String name) {
        if (!name.startsWith("android/support/")) return name;
        String s = name.substring("android/support/".length());
        if (s.startsWith("annotation/")) return "androidx/" + s;
        if (s.startsWith("design/widget/AppBarLayout")) return "com/google/android/material/appbar/" + s.substring("design/widget/".length());
        if (s.startsWith("design/widget/CoordinatorLayout")) return "androidx/coordinatorlayout/widget/" + s.substring("design/widget/".length());
        if (s.startsWith("v4/app/Fragment")) return "androidx/fragment/app/" + s.substring("v4/app/".length());
        if (s.startsWith("v4/content/ContextCompat")) return "androidx/core/content/" + s.substring("v4/content/".length());
        if (s.startsWith("v4/view/ViewPager")) return "androidx/viewpager/widget/" + s.substring("v4/view/".length());
        // Must stay below the ViewPager branch, or ViewPager would land in androidx/core/view
        // instead of androidx/viewpager/widget.
        if (s.startsWith("v4/view/")) return "androidx/core/view/" + s.substring("v4/view/".length());
        if (s.startsWith("v4/widget/NestedScrollView")) return "androidx/core/widget/" + s.substring("v4/widget/".length());
        if (s.startsWith("v7/widget/RecyclerView")) return "androidx/recyclerview/widget/" + s.substring("v7/widget/".length());
        return name;
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return Jetify.map(internalName);
            }
        };
        List<Path> classes;
        try (Stream<Path> walk = Files.walk(Paths.get(args[0]))) {
            // The list is collected before any file is rewritten, so the walk never sees a
            // half-written file.
            classes = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        int changed = 0;
        for (Path p : classes) {
            byte[] in = Files.readAllBytes(p);
            // ISO-8859-1 maps each byte to one char, so this finds the ASCII prefix anywhere in
            // the constant pool without parsing the class.
            if (!new String(in, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
            ClassReader reader = new ClassReader(in);
            // Flag 0 makes ASM compute neither maximum stack sizes nor frames; the existing values
            // pass through the remapper.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            // Overwrites the original file, so a second run finds no old prefix and skips the
            // class.
            Files.write(p, writer.toByteArray());
            changed++;
        }
        System.out.println("jetify: " + changed + " classes rewritten in " + args[0]);
    }
}

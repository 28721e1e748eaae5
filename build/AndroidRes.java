/*
 * Prepares Android resources and library classes for a plain Maven build in one pass driven by
 * main. main loads the jetifier rules first, unpacks the AARs, patches their res dirs and adds
 * them to a single aapt command, then runs aapt. The R.txt that aapt writes becomes a lookup
 * table, which writeR uses to give each library package its own R class. The only shared mutable
 * state is the static JETIFY map, which the remapper reads. Everything else passes between steps
 * as files under the target directory.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Run by exec-maven-plugin at generate-sources as a JDK single-file program:
 *   java -cp asm.jar:asm-commons.jar build/AndroidRes.java <basedir> <targetDir> <framework-res.apk> <appPackage>
 * 1. unpacks every AAR listed (Maven order) in target/aar-main.txt (compile+runtime) and
 *    target/aar-all.txt (adds test scope); classes.jar + libs/*.jar go to target/classes
 *    (test-only AARs: target/test-classes) so javac and surefire see them;
 *    (support-library references rewritten to AndroidX per build/jetifier.txt, like Jetifier);
 * 2. patches AAR res that aapt v1 rejects (aapt2-isms);
 * 3. runs aapt v1 once over app res (first, wins) + all AAR res as overlays, writing
 *    target/resources.ap_, the app's R.java and target/R.txt;
 * 4. writes an R.java per library package holding only the symbols of that AAR's R.txt,
 *    valued from the final R.txt (what the Android Gradle plugin does);
 * 5. writes com/android/tools/test_config.properties for Robolectric.
 */
public class AndroidRes {
    public static void main(String[] a) throws Exception {
        // Fewer than four arguments throws ArrayIndexOutOfBoundsException. Both paths are made
        // absolute, so the paths written into the aapt command and the properties file do not
        // depend on the working directory.
        Path base = Paths.get(a[0]).toAbsolutePath(), target = Paths.get(a[1]).toAbsolutePath();
        String frameworkRes = a[2], appPackage = a[3];
        Path aars = target.resolve("aars"), classes = target.resolve("classes"),
             testClasses = target.resolve("test-classes"), gen = target.resolve("generated-sources/r");
        // Loaded before any unpack because jetify reads JETIFY for every extracted class. If the
        // file is absent, the map stays empty and classes are copied unchanged.
        loadJetifierMap(base.resolve("build/jetifier.txt"));
        // Old unpacked AARs and generated R sources are removed, so a dropped dependency leaves
        // nothing behind. classes and test-classes are not cleared here.
        deleteTree(aars);
        deleteTree(gen);
        Files.createDirectories(gen);

        List<String> main = readList(target.resolve("aar-main.txt"));
        List<String> test = new ArrayList<>(readList(target.resolve("aar-all.txt")));
        // Leaves only the AARs that are on the test path alone, so a main AAR is not unpacked a
        // second time into test-classes.
        test.removeAll(main);

        // The app's manifest and res come first, and each library res is appended below as another
        // -S in Maven order. -m makes aapt place R.java under package directories inside -J.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        Map<String, List<Path>> libSymbols = new LinkedHashMap<>();   // library package -> R.txt files
        for (String aar : main) {
            Path dir = unpack(Paths.get(aar), aars, classes);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                patchRes(res);
                cmd.add("-S");
                cmd.add(res.toString());
            }
            Path rtxt = dir.resolve("R.txt");
            // An absent or empty R.txt adds no symbols. AARs whose manifests name the same package
            // share one list, which writeR merges.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0)
                libSymbols.computeIfAbsent(manifestPackage(dir), k -> new ArrayList<>()).add(rtxt);
        }
        // Test-only AARs contribute classes only: their res is not passed to aapt and no R is
        // written for them.
        for (String aar : test) unpack(Paths.get(aar), aars, testClasses);

        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-I", frameworkRes, "-J", gen.toString(), "--output-text-symbols", target.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build log. A nonzero exit stops the build and puts
        // the full command in the message.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        Map<String, String[]> all = new HashMap<>();          // "type name" -> {javaType, value}
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            // An R.txt line reads "javaType type name value", and the limit of 4 keeps a styleable
            // array whole. For example, "int[] styleable Foo { 0x1, 0x2 }" gives f[3] = "{ 0x1,
            // 0x2 }". Shorter lines are skipped.
            String[] f = line.split(" ", 4);
            if (f.length == 4) all.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
        }
        // aapt already wrote the app's own R through -J, so it is not generated again.
        libSymbols.remove(appPackage);
        // a library R that the project's own sources already hold (androidx.lifecycle.runtime.R) is not written again
        libSymbols.keySet().removeIf(pkg -> Files.exists(base.resolve("src/main/java/" + pkg.replace('.', '/') + "/R.java")));
        for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) writeR(e.getKey(), e.getValue(), all, gen);

        Path props = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Files.writeString(props, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    static List<String> readList(Path f) throws IOException {
        String s = Files.readString(f).trim();
        // The file is one line of paths joined by the platform path separator (':' on Unix). A
        // blank file gives an empty list rather than a list with one empty entry.
        return s.isEmpty() ? List.of() : Arrays.asList(s.split(File.pathSeparator));
    }

    /** Unzips the AAR to aars/<name>/, and the classes of classes.jar + libs/*.jar into classesOut. */
    static Path unpack(Path aar, Path aars, Path classesOut) throws IOException {
        // The unpack directory is the file name without .aar, e.g. foo-1.0.aar goes to
        // aars/foo-1.0.
        Path dir = aars.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    // The entry is read as a nested jar through a second ZipInputStream over z. It
                    // is left unclosed because closing it would close z and end the AAR loop.
                    extractJar(new ZipInputStream(z), classesOut);
                } else {
                    Path out = dir.resolve(n).normalize();
                    // An entry whose normalized path falls outside dir, such as ../x, is skipped
                    // rather than written.
                    if (!out.startsWith(dir)) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return dir;
    }

    static void extractJar(ZipInputStream jar, Path out) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Jar manifests are skipped. Every other file of every jar is written, and a later jar
            // overwrites an earlier one at the same path.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF")) continue;
            Path f = out.resolve(n).normalize();
            if (!f.startsWith(out)) continue;
            Files.createDirectories(f.getParent());
            byte[] b = jar.readAllBytes();
            if (n.endsWith(".class")) b = jetify(b);
            Files.write(f, b);
        }
    }

    /**
     * The rules keep file order, which matters because map() returns on the first key that
     * matches.
     */
    static final Map<String, String> JETIFY = new LinkedHashMap<>();

    static void loadJetifierMap(Path f) throws IOException {
        if (!Files.exists(f)) return;
        for (String l : Files.readAllLines(f)) {
            // Each line is "from to" in slash form. Lines without exactly two tokens, or starting
            // with #, are ignored. A repeated key keeps its first position but takes the later
            // value.
            String[] kv = l.trim().split("\\s+");
            if (kv.length == 2 && !kv[0].startsWith("#")) JETIFY.put(kv[0], kv[1]);
        }
    }

    static final Remapper SUPPORT_TO_ANDROIDX = new Remapper(org.objectweb.asm.Opcodes.ASM9) {
        @Override public String map(String name) {
            // Names outside android/support/ are returned at once, without scanning the rules.
            if (!name.startsWith("android/support/")) return name;
            for (Map.Entry<String, String> m : JETIFY.entrySet()) {
                String k = m.getKey();
                // A key ending in / maps a whole package prefix, while any other key maps one
                // class and its nested classes. For example, key android/support/v4/app/Fragment
                // with value androidx/fragment/app/Fragment turns
                // android/support/v4/app/Fragment$SavedState into
                // androidx/fragment/app/Fragment$SavedState, but does not match
                // android/support/v4/app/FragmentManager.
                if (k.endsWith("/") ? name.startsWith(k)
                        : name.equals(k) || name.startsWith(k + "$")) return m.getValue() + name.substring(k.length());
            }
            return name;
        }
    };

    static byte[] jetify(byte[] b) {
        // ISO_8859_1 maps each byte to one char, so this finds the ASCII name anywhere in the
        // class file. A class that never mentions it, or an empty rule set, is returned byte for
        // byte.
        if (JETIFY.isEmpty() || !new String(b, StandardCharsets.ISO_8859_1).contains("android/support/")) return b;
        ClassReader r = new ClassReader(b);
        // Flags 0 means ASM recomputes neither max stack nor frames; renaming types changes no
        // instruction.
        ClassWriter w = new ClassWriter(0);
        r.accept(new ClassRemapper(w, SUPPORT_TO_ANDROIDX), 0);
        return w.toByteArray();
    }

    /**
     * Matches both <id name="x"/> and <id name="x"></id>; group 1 is the name.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]*)\"\\s*(/>|>\\s*</id>)");
    /**
     * The two alternatives cover format placed before or after the android: name, so only one of
     * groups 1 and 2 is set. For example, <attr format="color" name="android:textColor"/> becomes
     * <attr name="android:textColor"/>.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile(
            "<attr\\s+(?:format=\"[^\"]*\"\\s+name=\"(android:[^\"]*)\"|name=\"(android:[^\"]*)\"\\s+format=\"[^\"]*\")");

    /** aapt2-era resources that aapt v1 rejects. */
    static void patchRes(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String s = Files.readString(f), t;
                // Folders such as values and values-v21 get the two value rewrites. XML in any
                // other folder, such as layout, gets the @id rewrite.
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    // <id name="x"/> shorthand -> <item type="id" name="x"/>
                    t = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    // a format="" on an android: attr inside declare-styleable ("already defined")
                    t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll(m ->
                            "<attr name=\"" + (m.group(1) != null ? m.group(1) : m.group(2)) + "\"");
                } else {
                    // forward references to ids declared later with @+id (aapt v1 cannot resolve them)
                    t = s.replace("\"@id/", "\"@+id/");
                }
                if (!t.equals(s)) Files.writeString(f, t);
            }
        }
    }

    static String manifestPackage(Path dir) throws IOException {
        // Takes the first package="..." in the AAR's manifest; a manifest without one stops the
        // build.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        if (!m.find()) throw new IllegalStateException("no package in " + dir);
        return m.group(1);
    }

    static void writeR(String pkg, List<Path> libRtxts, Map<String, String[]> all, Path gen) throws IOException {
        // TreeMap orders the nested classes by type name, so the output is the same on every run.
        Map<String, StringBuilder> byType = new TreeMap<>();
        // The first R.txt line for a type and name wins; a later duplicate, from the same file or
        // another one, is skipped.
        Set<String> seen = new HashSet<>();
        int missing = 0;
        List<String> lines = new ArrayList<>();
        for (Path r : libRtxts) lines.addAll(Files.readAllLines(r));
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            if (f.length < 4 || !seen.add(f[1] + " " + f[2])) continue;
            // Both the Java type and the value come from the final table, so the library sees the
            // ids aapt actually assigned.
            String[] v = all.get(f[1] + " " + f[2]);
            if (v == null) { missing++; continue; }   // AGP also keeps only symbols present in the final table
            // For int[], "{ 0x1, 0x2 }" is written as "new int[] { 0x1, 0x2 }"; other values are
            // copied as they are.
            byType.computeIfAbsent(f[1], k -> new StringBuilder())
                  .append("    public static final ").append(v[0]).append(' ').append(f[2]).append(" = ")
                  .append(v[0].equals("int[]") ? v[1].replace("{", "new int[] {") : v[1]).append(";\n");
        }
        if (missing > 0)
            System.out.println("[AndroidRes] " + pkg + ": skipped " + missing + " R.txt symbols absent from the final table");
        // One public final class R with a static nested class per type, e.g. R.string, each
        // holding public static final fields.
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet())
            src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        src.append("}\n");
        // For example, androidx.core is written to gen/androidx/core/R.java, replacing any earlier
        // file.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src.toString(), StandardCharsets.UTF_8);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child before its parent, so every directory is empty when it
            // is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}

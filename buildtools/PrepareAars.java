// Build step run by the pom (antrun, JDK single-file launcher) in generate-sources, doing what the Android Gradle plugin
// would: jetifies AARs built on the old support library, unpacks every AAR (classes and libs onto target/classes, res for
// aapt), rewrites the aapt2-only syntax of library res that Debian's aapt1 rejects, runs aapt (R for the app, the resource
// APK Robolectric loads) and writes each library's R class from its R.txt with the app's final ids.
// Args: aarDir workDir classesDir appRes assets manifest frameworkApk rJavaDir apk
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Static methods sharing no fields; between runs, only the files left in workDir, classesDir and
 * rJavaDir carry over.
 */
public class PrepareAars {
    public static void main(String[] a) throws Exception {
        // Args 0, 1, 2 and 7 become paths. a[3] app res, a[4] assets, a[5] manifest, a[6]
        // framework APK and a[8] output APK go to aapt as strings.
        Path aars = Paths.get(a[0]), work = Paths.get(a[1]), classes = Paths.get(a[2]), rJava = Paths.get(a[7]);
        Files.createDirectories(work);
        Files.createDirectories(classes);
        List<Path> libs = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) {
            for (Path aar : ds) libs.add(unpack(aar, work, classes));
        }
        // Directory stream order is unspecified, so sorting fixes both the order of the -S dirs
        // and the order in which library R classes are written.
        Collections.sort(libs);
        // aapt takes the first match left to right among -S dirs, so the app res given first wins
        // over library res. --auto-add-overlay lets the later dirs add resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", a[5],
                "-S", a[3]));
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) cmd.addAll(List.of("-S", lib.resolve("res").toString()));
        if (Files.isDirectory(Paths.get(a[4]))) cmd.addAll(List.of("-A", a[4]));
        Files.createDirectories(rJava);
        // --custom-package writes the app R under com.pritania whatever the manifest says.
        // --output-text-symbols puts R.txt in workDir for the lookup below.
        cmd.addAll(List.of("-I", a[6], "--custom-package", "com.pritania", "-J", rJava.toString(), "-F", a[8],
                "--output-text-symbols", work.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> ids = new HashMap<>();
        // A line such as 'int string app_name 0x7f0b0001' gives key 'string app_name' and value
        // '0x7f0b0001'. The four-way split keeps a styleable array like '{ 0x1, 0x2 }' whole.
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            ids.put(f[1] + " " + f[2], f[3]);
        }
        for (Path lib : libs) writeLibraryR(lib, ids, rJava);
    }

    /**
     * Unpacks into workDir/<name without .aar> and returns that dir. The .done marker is written
     * last, so later runs can skip this AAR.
     */
    static Path unpack(Path aar, Path work, Path classes) throws Exception {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve(name), done = dir.resolve(".done");
        // The marker must be strictly newer than the AAR; a run that stopped before writing it
        // redoes the whole unpack.
        if (Files.exists(done) && Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(aar)) > 0) return dir;
        // The jetified copy goes to workDir/<name>-jetified.aar and replaces the input for the
        // unpack below.
        if (usesSupportLibrary(aar)) {
            Path out = work.resolve(name + "-jetified.aar");
            Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null)
                    .transform2(Set.of(new FileMapping(aar.toFile(), out.toFile())), true, false);
            aar = out;
        }
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory()) continue;
                Path to = dir.resolve(e.getName()).normalize();
                Files.createDirectories(to.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                }
                // Only classes.jar and jars directly under libs/ are merged into classesDir; XML
                // anywhere under res/ is rewritten in place after copying.
                if (e.getName().equals("classes.jar") || e.getName().matches("libs/[^/]+\\.jar")) unjar(to, classes);
                else if (e.getName().matches("res/.*\\.xml")) rewrite(to);
            }
        }
        Files.createDirectories(dir);
        Files.writeString(done, "");
        return dir;
    }

    /**
     * Each classes.jar entry is read as ISO-8859-1, one char per byte, so class names appear as
     * plain text. The first entry naming androidx/ returns false. Otherwise any android/support/
     * gives true, and a missing classes.jar gives false.
     */
    static boolean usesSupportLibrary(Path aar) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry e = zip.getEntry("classes.jar");
            if (e == null) return false;
            try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                boolean support = false;
                for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                    String text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
                    if (text.contains("androidx/")) return false;
                    support |= text.contains("android/support/");
                }
                return support;
            }
        }
    }

    static void unjar(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Skips module-info.class and jar signature files, which would not match a merged
                // classes dir.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/.*\\.(SF|RSA|DSA|EC)")) continue;
                Path to = classes.resolve(n).normalize();
                Files.createDirectories(to.getParent());
                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt2-only syntax that aapt1 rejects. */
    static void rewrite(Path xml) throws IOException {
        String s = Files.readString(xml), t = s;
        // Only the self-closing form with name as its sole attribute matches.
        t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Drops format from android: attr declarations on either side of name. For example, '<attr
        // format="color" name="android:textColor"/>' becomes '<attr name="android:textColor"/>'.
        t = t.replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        t = t.replaceAll("<macro [^>]*>[^<]*</macro>", "");
        // In layout* dirs only, every "@id/ reference becomes "@+id/, which declares ids that are
        // otherwise only referenced.
        if (xml.getParent().getFileName().toString().startsWith("layout")) t = t.replace("\"@id/", "\"@+id/");
        // The file is written back only when some rule changed the text.
        if (!t.equals(s)) Files.writeString(xml, t);
    }

    /**
     * Values come from the app map, keyed by 'type name', not from the library's own R.txt.
     * Entries the app lacks are dropped.
     */
    static void writeLibraryR(Path lib, Map<String, String> ids, Path rJava) throws IOException {
        Path txt = lib.resolve("R.txt"), manifest = lib.resolve("AndroidManifest.xml");
        if (!Files.exists(txt) || Files.size(txt) == 0 || !Files.exists(manifest)) return;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // A missing package, or the app's own package, is skipped so that aapt's R.java is not
        // overwritten.
        if (!m.find() || m.group(1).equals("com.pritania")) return;
        String pkg = m.group(1);
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(txt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String value = ids.get(f[1] + " " + f[2]);
            if (value == null) continue;
            // f[0] is the Java type. So 'int[] styleable Foo { 0x1, 0x2 }' yields 'public static
            // final int[] Foo = { 0x1, 0x2 };' inside class styleable.
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
                    .append(value).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((type, body) -> out.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
        Path file = rJava.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.append("}\n"));
    }
}

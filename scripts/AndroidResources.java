// Build step: unpacks the AARs that Maven copied, runs aapt on the app's and their resources,
// checks aapt's ids against the committed R.java and writes one R class per library package.
// Run from the project root: java scripts/AndroidResources.java AAR_DIR APP_PACKAGE FRAMEWORK_RES
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
    static final Path TARGET = Paths.get("target").toAbsolutePath();

    public static void main(String[] args) throws Exception {
        // The first argument is the directory searched for .aar files; the third is passed to aapt
        // as the -I include.
        Path aars = Paths.get(args[0]);
        String appPackage = args[1];
        List<Path> mainAars = new ArrayList<>();
        for (Path aar : list(aars, ".aar")) {
            Path dir = aar.getParent();
            // An AAR counts as already unpacked once its directory holds AndroidManifest.xml, so a
            // rerun does not extract it again.
            if (!Files.exists(dir.resolve("AndroidManifest.xml"))) unpack(aar, dir);
            // The first path segment under the AAR directory decides scope; AAR_DIR/test/x/x.aar
            // goes to test-classes and stays out of the resource merge.
            boolean test = aars.relativize(aar).getName(0).toString().equals("test");
            Path classes = TARGET.resolve(test ? "test-classes" : "classes");
            // Library classes land beside the project's own compiled classes; unpack keeps files
            // already there, so the first writer of a class wins.
            if (Files.exists(dir.resolve("classes.jar"))) unpack(dir.resolve("classes.jar"), classes);
            if (Files.isDirectory(dir.resolve("libs"))) for (Path jar : list(dir.resolve("libs"), ".jar")) unpack(jar, classes);
            if (!test) mainAars.add(dir);
        }

        // aapt: the app's res first (it wins), then each library's
        Path out = TARGET.resolve("aapt");
        Files.createDirectories(out);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", args[2], "-S", "src/main/res"));
        // -S directories follow the sorted order from list, so the library resource order is the
        // same on every run.
        for (Path dir : mainAars) if (Files.isDirectory(dir.resolve("res"))) { cmd.add("-S"); cmd.add(dir.resolve("res").toString()); }
        cmd.addAll(List.of("-J", out.toString(), "--output-text-symbols", out.toString(), "-F", TARGET.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Keys look like "int attr foo" and values are the text aapt wrote, such as a hex literal.
        Map<String, String> merged = readSymbols(out.resolve("R.txt"));

        // the committed R.java must get the same numbers
        Path rJava = Paths.get("src/main/java", appPackage.replace('.', '/'), "R.java");
        List<String> wrong = new ArrayList<>();
        String type = null;
        // The field pattern needs a space right after int, so int[] styleable arrays are never
        // compared, only plain int ids.
        Pattern cls = Pattern.compile("class (\\w+)"), field = Pattern.compile("int (\\w+)\\s*=\\s*(\\w+);");
        for (String line : Files.readAllLines(rJava)) {
            Matcher c = cls.matcher(line), f = field.matcher(line);
            // Each nested class line sets the resource type that keys the fields after it.
            if (c.find()) type = c.group(1);
            else if (f.find()) {
                String got = merged.get("int " + type + " " + f.group(1));
                // Integer.decode reads hex and decimal alike, so 0x7f010000 in one file and
                // 2130771968 in the other count as equal; a name aapt did not produce shows as
                // null.
                if (got == null || Integer.decode(got).intValue() != Integer.decode(f.group(2)).intValue())
                    wrong.add(type + "." + f.group(1) + " R.java " + f.group(2) + ", aapt " + got);
            }
        }
        // Every mismatch is collected first, so one failure lists all wrong ids.
        if (!wrong.isEmpty()) throw new IllegalStateException("aapt ids differ from R.java:\n  " + String.join("\n  ", wrong));

        // one R per library package: its own R.txt names, aapt's merged values
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path dir : mainAars) {
            Path rTxt = dir.resolve("R.txt");
            if (!Files.exists(rTxt)) continue;
            // The library's package comes from the package attribute in its manifest.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            // A library without a package, or with the app's own package, gets no generated R,
            // since the app's R.java is the committed one.
            if (!m.find() || m.group(1).equals(appPackage)) continue;
            // TreeSets merge names from libraries that share a package and keep them sorted.
            byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>()).addAll(readSymbols(rTxt).keySet());
        }
        Path gen = TARGET.resolve("generated-sources/r");
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String value = merged.get(key);
                // Names in a library's R.txt that aapt's merged output lacks are left out.
                if (value == null) continue;
                // "int[] styleable X" splits into the Java type, the nested class and the field
                // name; the merged value text becomes the initializer unchanged.
                String[] k = key.split(" ");
                types.computeIfAbsent(k[1], t -> new StringBuilder()).append("    public static final ").append(k[0]).append(' ')
                        .append(k[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            types.forEach((t, body) -> src.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
            Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.append("}\n"));
        }

        // Robolectric reads the binary resources through this file
        Path config = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + TARGET.resolve("resources.ap_") + "\nandroid_custom_package=" + appPackage + "\n");
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Files.walk recurses into subdirectories, and sorting by path fixes the order used
            // both for unpacking and for the -S list.
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    // "int[] styleable X" / "int attr y" -> value, from an R.txt
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> symbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // The limit of 4 keeps a value containing spaces, such as an array in braces, whole in
            // f[3]; lines with fewer than four fields are skipped.
            String[] f = line.split(" ", 4);
            // A repeated key keeps its last value.
            if (f.length == 4) symbols.put(f[0] + " " + f[1] + " " + f[2], f[3]);
        }
        return symbols;
    }

    // Extracts a zip, keeping files that exist; values files get the two fixes aapt v1 needs.
    static void unpack(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                Path file = dest.resolve(entry.getName()).normalize();
                // Entries that resolve outside dest, directories and files already present are all
                // skipped, so the first zip to supply a file keeps it.
                if (entry.isDirectory() || !file.startsWith(dest) || Files.exists(file)) continue;
                Files.createDirectories(file.getParent());
                // Only XML directly inside res/values or a qualified res/values-xx folder is
                // rewritten; everything else is copied byte for byte.
                if (entry.getName().matches("res/values[^/]*/[^/]+\\.xml")) {
                    String xml = new String(in.readAllBytes(), "UTF-8")
                            .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1")
                            .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    Files.writeString(file, xml);
                } else {
                    // The zip stream yields only the current entry's bytes, so this copies exactly
                    // one file.
                    Files.copy(in, file);
                }
            }
        }
    }
}

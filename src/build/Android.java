/*
 * Turns the library archives under target/ into compile inputs for the app and its libraries. main
 * runs fixed steps in order: jetify new archives, decide whether the earlier unpack is still
 * current, unpack each archive, then link. unpack takes the set that frameworkAttrs reads from the
 * framework apk and hands it to rewriteValues and rewriteXml, which keep only the android:
 * attributes in that set. link runs aapt, reads back the app's R.txt, and gives every library R
 * class the app's final ids before javac compiles them. run and deleteTree are shared helpers for
 * these steps.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

/**
 * Build step (run by exec-maven-plugin before the compilers): unpacks the AARs that
 * maven-dependency-plugin copied to target/aars (classes into target/classes), rewrites each
 * AAR's res/ so that Debian's aapt (v1) can link it, links the app's resources into
 * target/resources.ap_ and compiles R for the app and for every library package. AARs built on
 * the old support library (copied to target/jetifier) are first turned into AndroidX by jetifier.
 * Usage: java -cp 'target/jetifier/*' src/build/Android.java <framework-res.apk>
 */
public class Android {
  static final Path TARGET = Paths.get("target");
  static final Path CLASSES = TARGET.resolve("classes");
  static final Path AAR_RES = TARGET.resolve("aar-res");
  static final String APP_PACKAGE = "com.rennonor.SchoolDiary";

  public static void main(String[] args) throws Exception {
    // The framework apk path; aapt dump reads it here and aapt package links against it with -I.
    String framework = args[0];
    Files.createDirectories(CLASSES);
    // Files.list throws if target/jetifier does not exist, so that directory must be present even
    // when it is empty.
    try (Stream<Path> s = Files.list(TARGET.resolve("jetifier"))) {
      for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList())) {
        Path out = TARGET.resolve("aars").resolve(aar.getFileName());
        // An output already in target/aars is kept, so each archive is jetified once; delete the
        // output to jetify it again.
        if (!Files.exists(out)) {
          Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
              .transform2(Set.of(new FileMapping(aar.toFile(), out.toFile())), true, false);
        }
      }
    }
    List<Path> aars;
    try (Stream<Path> s = Files.list(TARGET.resolve("aars"))) {
      // Sorted by file name so unpacking and the order of the -S directories given to aapt stay
      // the same from run to run.
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    Set<String> frameworkAttrs = frameworkAttrs(framework);
    Map<String, List<Path>> libraries = new TreeMap<>(); // package -> R.txt files
    List<Path> resDirs = new ArrayList<>();
    Path stamp = AAR_RES.resolve(".unpacked");
    // The unpack is reused only if the stamp exists, every archive has its package file, and every
    // archive is older than the stamp. One newer archive makes every archive unpack again.
    boolean fresh = Files.exists(stamp);
    for (Path aar : aars) {
      fresh = fresh && Files.exists(AAR_RES.resolve(aar.getFileName().toString().replaceAll("\\.aar$", "")).resolve("package"))
          && Files.getLastModifiedTime(aar).compareTo(Files.getLastModifiedTime(stamp)) < 0;
    }
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = AAR_RES.resolve(name);
      if (!fresh) {
        // unpack deletes and rebuilds the archive's directory, and it writes the archive's classes
        // into target/classes again.
        unpack(aar, dir, frameworkAttrs);
      }
      if (Files.isDirectory(dir.resolve("res"))) {
        resDirs.add(dir.resolve("res"));
      }
      // The package file is written on every unpack, as "" when the manifest names no package, so
      // this read only fails when the directory is missing.
      String pkg = Files.readString(dir.resolve("package")).trim();
      // aapt already generates R for the app package, so it is skipped here; archives that share a
      // package add their R.txt files to one list.
      if (Files.exists(dir.resolve("R.txt")) && !pkg.equals(APP_PACKAGE)) {
        libraries.computeIfAbsent(pkg, k -> new ArrayList<>()).add(dir.resolve("R.txt"));
      }
    }
    if (!fresh) {
      // The stamp is written only after every unpack has finished. If an exception stops the loop,
      // the old stamp time stays and the next run unpacks again.
      Files.writeString(stamp, "");
    }
    link(framework, resDirs, libraries);
  }

  /** Public and private attr names of the framework that aapt links against. */
  static Set<String> frameworkAttrs(String framework) throws Exception {
    Set<String> attrs = new HashSet<>();
    // Matches aapt dump lines such as "spec resource 0x... android:attr/NAME:", where group 1 is
    // NAME; both public and private attrs are listed.
    Pattern p = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+):");
    for (String line : run(List.of("aapt", "dump", "resources", framework)).split("\n")) {
      Matcher m = p.matcher(line);
      if (m.find()) {
        attrs.add(m.group(1));
      }
    }
    return attrs;
  }

  static void unpack(Path aar, Path dir, Set<String> frameworkAttrs) throws IOException {
    // Starts from an empty directory so files from an earlier copy of the archive cannot remain.
    deleteTree(dir);
    Files.createDirectories(dir);
    Map<String, String> macros = new HashMap<>();
    // All res/ entries are held in path order before any is written, because macros from every
    // values file must be known before any file is rewritten.
    Map<String, byte[]> res = new TreeMap<>();
    String pkg = "";
    try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
        String n = e.getName();
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          unpackJar(zip.readAllBytes());
        } else if (n.equals("R.txt")) {
          Files.write(dir.resolve("R.txt"), zip.readAllBytes());
        } else if (n.equals("AndroidManifest.xml")) {
          // Takes the first package="..." found in the manifest text.
          Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
          pkg = m.find() ? m.group(1) : "";
        } else if (n.startsWith("res/") && !e.isDirectory()) {
          res.put(n, zip.readAllBytes());
        }
      }
    }
    Files.writeString(dir.resolve("package"), pkg);
    // The macros of all values files go into one map for the archive; when two files define the
    // same name, the later file in path order wins.
    Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    for (Map.Entry<String, byte[]> e : res.entrySet()) {
      if (e.getKey().startsWith("res/values")) {
        Matcher m = macro.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
        while (m.find()) {
          macros.put(m.group(1), m.group(2).trim());
        }
      }
    }
    for (Map.Entry<String, byte[]> e : res.entrySet()) {
      // For example "res/values-v31/strings.xml" splits into ["res", "values-v31", "strings.xml"],
      // so parts[1] is the qualified directory.
      String[] parts = e.getKey().split("/");
      Matcher v = Pattern.compile("-v(\\d+)$").matcher(parts[1]);
      // Only a version qualifier at the end of the name counts: values-v31 is skipped, while
      // values-v30 and values-night are kept.
      if (v.find() && Integer.parseInt(v.group(1)) > 30) {
        continue;
      }
      byte[] bytes = e.getValue();
      // Only XML files are rewritten; images and other files are copied byte for byte.
      if (parts[2].endsWith(".xml")) {
        String xml = new String(bytes, StandardCharsets.UTF_8);
        xml = parts[1].startsWith("values") ? rewriteValues(xml, macros, frameworkAttrs) : rewriteXml(xml, macros, frameworkAttrs);
        bytes = xml.getBytes(StandardCharsets.UTF_8);
      }
      Path out = dir.resolve(e.getKey());
      Files.createDirectories(out.getParent());
      Files.write(out, bytes);
    }
  }

  static String macros(String xml, Map<String, String> macros) {
    // Macro definitions are removed first, then each @macro/name is replaced. For example, with
    // {m: "@string/a"}, "@macro/m" becomes "@string/a"; a name not in the map is left as written.
    xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
    Matcher m = Pattern.compile("@macro/(\\w+)").matcher(xml);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      // quoteReplacement makes any $ or \ in a macro value literal text instead of a group
      // reference.
      m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
    }
    return m.appendTail(sb).toString();
  }

  static String rewriteValues(String xml, Map<String, String> macros, Set<String> frameworkAttrs) {
    xml = macros(xml, macros);
    // Both the self-closing and the bodied <id> form become an id item; any body text is dropped.
    xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
    // For example <dimen name="w">50%</dimen> becomes an item of type dimen with format fraction,
    // holding 50%.
    xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
    // Styleables: android attrs the framework lacks become local attrs named android_X.
    Matcher m = Pattern.compile("<attr\\s([^>]*?)name=\"android:(\\w+)\"([^>]*?)(/?)>").matcher(xml);
    StringBuilder sb = new StringBuilder();
    // Tracked per file, so only the first unknown attr of each name in this file gets the default
    // format.
    Set<String> local = new HashSet<>();
    while (m.find()) {
      // Attributes before and after name= are joined. For <attr format="color" name="android:x"/>,
      // rest is format="color" and group 4 is "/".
      String rest = (m.group(1) + m.group(3)).trim();
      String tag;
      if (frameworkAttrs.contains(m.group(2))) {
        // An attr the framework already has keeps its android: name, with any format attribute
        // removed.
        tag = "<attr name=\"android:" + m.group(2) + "\" " + rest.replaceAll("format=\"[^\"]*\"", "").trim() + m.group(4) + ">";
      } else {
        // aapt v1 wants a format where a new attr is first declared.
        if (local.add(m.group(2)) && !rest.contains("format=")) {
          rest += " format=\"reference|string|integer|boolean|color|float|dimension|fraction\"";
        }
        tag = "<attr name=\"android_" + m.group(2) + "\" " + rest.trim() + m.group(4) + ">";
      }
      m.appendReplacement(sb, Matcher.quoteReplacement(tag));
    }
    xml = m.appendTail(sb).toString();
    // Style items naming unknown android attrs are dropped.
    m = Pattern.compile("<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>").matcher(xml);
    // Only items that have a text body match; an item whose attr the framework knows is put back
    // unchanged.
    sb = new StringBuilder();
    while (m.find()) {
      m.appendReplacement(sb, Matcher.quoteReplacement(frameworkAttrs.contains(m.group(1)) ? m.group() : ""));
    }
    return m.appendTail(sb).toString();
  }

  static String rewriteXml(String xml, Map<String, String> macros, Set<String> frameworkAttrs) {
    // Each "@id/" reference becomes "@+id/" so the file also declares the id. Each android:X="..."
    // whose X is not in the framework set is then removed along with its leading whitespace.
    xml = macros(xml, macros).replace("\"@id/", "\"@+id/");
    Matcher m = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(xml);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      m.appendReplacement(sb, Matcher.quoteReplacement(frameworkAttrs.contains(m.group(1)) ? m.group() : ""));
    }
    return m.appendTail(sb).toString();
  }

  static void unpackJar(byte[] jar) throws IOException {
    try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(jar))) {
      for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
        String n = e.getName();
        // Classes are kept except module-info and those under META-INF; from META-INF only
        // *.kotlin_module files are kept.
        boolean wanted = n.endsWith(".class") ? !n.endsWith("module-info.class") && !n.startsWith("META-INF/")
            : n.startsWith("META-INF/") && n.endsWith(".kotlin_module");
        if (!e.isDirectory() && wanted) {
          Path out = CLASSES.resolve(n);
          Files.createDirectories(out.getParent());
          Files.write(out, zip.readAllBytes());
        }
      }
    }
  }

  static void link(String framework, List<Path> resDirs, Map<String, List<Path>> libraries) throws Exception {
    Path gen = TARGET.resolve("generated-sources/r");
    Path symbols = TARGET.resolve("r-txt");
    // Clears all generated sources so R.java files of packages no longer present do not stay
    // behind.
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(symbols);
    // The app's src/main/res comes first; each archive's res directory is appended after it as
    // another -S.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
        "-I", framework, "-S", "src/main/res"));
    for (Path dir : resDirs) {
      cmd.add("-S");
      cmd.add(dir.toString());
    }
    if (Files.isDirectory(Paths.get("src/main/assets"))) {
      cmd.addAll(List.of("-A", "src/main/assets"));
    }
    // aapt writes R.txt into symbols, the app's R.java under gen, and the packaged resources into
    // resources.ap_.
    cmd.addAll(List.of("--output-text-symbols", symbols.toString(), "-J", gen.toString(), "-F", TARGET.resolve("resources.ap_").toString()));
    Path rTxt = symbols.resolve("R.txt");
    // Read before aapt overwrites the file. On a first run it is "", so the comparison differs and
    // the app's classes are cleared.
    String before = Files.exists(rTxt) ? Files.readString(rTxt) : "";
    run(cmd);
    if (!before.equals(Files.readString(rTxt))) {
      // The compilers inline R's constants: classes compiled against other ids must be compiled again.
      deleteTree(CLASSES.resolve(APP_PACKAGE.replace('.', '/')));
    }
    // The final ids, then one R class per library package with that library's own names.
    Map<String, String> values = new HashMap<>();
    // Each line reads "<kind> <type> <name> <value>". For example, "int id title 0x7f0a0001" is
    // stored under the key "id title".
    List<String> appR = Files.readAllLines(symbols.resolve("R.txt"));
    for (String line : appR) {
      // The limit of 4 keeps the spaces inside a styleable array value such as "{ 0x1, 0x2 }" in
      // f[3].
      String[] f = line.split(" ", 4);
      values.put(f[1] + " " + f[2], line);
    }
    List<Path> sources = new ArrayList<>();
    // The sources to compile start with the R.java files aapt generated for the app.
    try (Stream<Path> s = Files.walk(gen)) {
      s.filter(p -> p.toString().endsWith(".java")).forEach(sources::add);
    }
    for (Map.Entry<String, List<Path>> lib : libraries.entrySet()) {
      Map<String, StringBuilder> types = new TreeMap<>();
      // Drops repeated type and name pairs across the package's R.txt files; the first one seen is
      // kept.
      Set<String> seen = new HashSet<>();
      List<String> lines = new ArrayList<>();
      for (Path txt : lib.getValue()) {
        lines.addAll(Files.readAllLines(txt));
      }
      for (String line : lines) {
        String[] f = line.split(" ", 4);
        if (f.length < 4 || !seen.add(f[1] + " " + f[2])) {
          continue;
        }
        String known = values.get(f[1] + " " + f[2]);
        // The id comes from the app's R.txt. A name the app does not have becomes 0, or "{ }" for
        // an array value.
        String value = known != null ? known.split(" ", 4)[3] : f[3].startsWith("{") ? "{ }" : "0";
        // Fields are grouped by type, and the TreeMap writes the nested classes in type-name
        // order; fields keep their R.txt order.
        types.computeIfAbsent(f[1], t -> new StringBuilder())
            .append("    public static ").append(f[0].equals("int[]") ? "final int[] " : "final int ")
            .append(f[2]).append(" = ").append(value).append(";\n");
      }
      StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
      types.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
      Path file = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(file.getParent());
      Files.writeString(file, java.append("}\n"));
      sources.add(file);
    }
    // Needs a JDK: on a runtime without a compiler this returns null.
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    // The R classes compile into target/classes, next to the unpacked library classes.
    List<String> options = new ArrayList<>(List.of("-d", CLASSES.toString(), "-nowarn", "-encoding", "UTF-8"));
    sources.forEach(p -> options.add(p.toString()));
    if (javac.run(null, null, null, options.toArray(new String[0])) != 0) {
      throw new IllegalStateException("R classes did not compile");
    }
  }

  static String run(List<String> cmd) throws Exception {
    // Merging stderr into stdout lets one read drain all output before waitFor, so the process
    // cannot stall on a full second pipe.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      System.err.println(out);
      // Prints the command's output, then fails with its first two words, such as "aapt package
      // failed".
      throw new IllegalStateException(String.join(" ", cmd.subList(0, 2)) + " failed");
    }
    return out;
  }

  static void deleteTree(Path dir) throws IOException {
    if (Files.exists(dir)) {
      try (Stream<Path> s = Files.walk(dir)) {
        // Files.walk lists a directory before its contents; reverse order deletes children first,
        // so every directory is empty when it is deleted.
        for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
          Files.delete(p);
        }
      }
    }
  }
}

/*
 * Unpacks every *.aar in <aarFilesDir> into <outDir>/<file name without .aar>/ (Maven's dependency plugin
 * cannot: plexus-archiver has no "aar" unarchiver). Archives whose file name matches <jetifyGlob> are first
 * run through Jetifier (android.support.* -> androidx.*), as Gradle does with android.enableJetifier=true.
 * An aar is unpacked again only when its SHA-256 changed; folders of aars no longer present are deleted.
 *
 * Java 11+ single-file program; the pom runs it from maven-antrun-plugin with
 * classpathref="maven.plugin.classpath" (= jetifier-processor and its dependencies):
 *   java -cp <jetifier-processor + deps> UnpackAars.java (<aarFilesDir> <outDir> <jetifyGlob or ''>)...
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class UnpackAars {
    /**
     * Arguments come in triples of input folder, output folder and glob, handled in order; for
     * example six arguments give two runs, at i = 0 and i = 3. A count that is zero or not a
     * multiple of three is rejected before any folder is touched.
     */
    public static void main(String[] args) throws Exception {
        if (args.length == 0 || args.length % 3 != 0) {
            throw new IllegalArgumentException("usage: UnpackAars (<aarFilesDir> <outDir> <jetifyGlob or ''>)...");
        }
        for (int i = 0; i < args.length; i += 3) {
            unpackAll(Paths.get(args[i]), Paths.get(args[i + 1]), args[i + 2]);
        }
    }

    /**
     * Built on the first aar whose name matches a glob, then reused for every later aar and triple
     * in the same run. It stays null when nothing needs jetifying, so Jetifier's default config is
     * then never loaded.
     */
    private static Processor processor;

    private static void unpackAll(Path in, Path out, String jetifyGlob) throws Exception {
        // An empty glob yields a matcher that never matches, which turns Jetifier off for this
        // triple. The glob is tested against the bare file name, so it should not contain folder
        // parts.
        PathMatcher jetify = jetifyGlob.isEmpty() ? p -> false
                : FileSystems.getDefault().getPathMatcher("glob:" + jetifyGlob);
        // Created even when the input folder is missing, because the cleanup listing at the end
        // opens this folder and would fail without it.
        Files.createDirectories(out);
        // Base names of the aars present now. The cleanup deletes whatever in the output folder is
        // not named here, so if the input folder is absent, everything there goes.
        Set<String> wanted = new HashSet<>();
        if (Files.isDirectory(in)) {
            try (DirectoryStream<Path> aars = Files.newDirectoryStream(in, "*.aar")) {
                for (Path aar : aars) {
                    // Only a trailing .aar is cut: foo-1.0.aar becomes foo-1.0, which names both
                    // the folder and the foo-1.0.sha256 stamp beside it.
                    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                    wanted.add(name);
                    Path dir = out.resolve(name);
                    Path stamp = out.resolve(name + ".sha256");
                    String sha = sha256(aar);
                    // The stamp holds only the hash of the aar, so changing the glob does not
                    // re-unpack an unchanged aar; deleting its stamp or folder forces that.
                    if (Files.isDirectory(dir) && Files.exists(stamp)
                            && new String(Files.readAllBytes(stamp), StandardCharsets.US_ASCII).equals(sha)) {
                        continue;  // same aar already unpacked
                    }
                    Path src = aar;
                    Path tmp = null;
                    if (jetify.matches(aar.getFileName())) {
                        if (processor == null) {
                            processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                                    /* reversedMode */ false, /* rewritingSupportLib */ false,
                                    /* useFallbackIfTypeIsMissing */ true, /* allowAmbiguousPackages */ false,
                                    /* stripSignatures */ false, /* dataBindingVersion */ null,
                                    TimestampsPolicy.Companion.getKEEP_PREVIOUS());
                        }
                        // Only a unique name is wanted here. The empty file is removed at once so
                        // the path is free for Jetifier to write the transformed archive to.
                        tmp = Files.createTempFile("jetified-", ".aar");
                        Files.delete(tmp);
                        processor.transform2(Collections.singleton(new FileMapping(aar.toFile(), tmp.toFile())), true, false);
                        src = tmp;
                        System.out.println("[aar] jetified " + aar.getFileName());
                    }
                    // The old folder is cleared first so that files dropped from a newer version
                    // of the aar do not linger beside the new ones.
                    deleteRecursively(dir);
                    unzip(src, dir);
                    if (tmp != null) Files.delete(tmp);
                    // Written only after unzipping succeeds. A run that fails earlier leaves a
                    // missing or older hash, so the next run unpacks this aar again.
                    Files.write(stamp, sha.getBytes(StandardCharsets.US_ASCII));
                }
            }
        }
        // drop what belongs to aars that are no longer dependencies
        try (DirectoryStream<Path> s = Files.newDirectoryStream(out)) {
            for (Path p : s) {
                // Stripping .sha256 gives a stamp the same name as its folder, so both are kept or
                // both are dropped. Any other entry not named after a current aar is deleted too,
                // which means the output folder belongs to this program alone.
                String n = p.getFileName().toString().replaceFirst("\\.sha256$", "");
                if (!wanted.contains(n)) deleteRecursively(p);
            }
        }
    }

    /**
     * Reads the whole file into memory and returns the digest as lowercase hex, two digits per
     * byte and 64 characters in all. This is the same ASCII text that the stamp files store.
     */
    private static String sha256(Path f) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(f));
        StringBuilder sb = new StringBuilder();
        for (byte b : d) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static void unzip(Path zipFile, Path dir) throws IOException {
        Files.createDirectories(dir);
        try (ZipFile zf = new ZipFile(zipFile.toFile())) {
            for (Enumeration<? extends ZipEntry> e = zf.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                // Normalizing resolves parts such as ../, so the check below can refuse any entry
                // that would land outside dir, for example ../x.
                Path target = dir.resolve(entry.getName()).normalize();
                if (!target.startsWith(dir)) throw new IOException("bad zip entry " + entry.getName());
                if (entry.isDirectory()) { Files.createDirectories(target); continue; }
                // Parent folders are created for every file, since an archive need not list
                // directory entries before the files inside them.
                Files.createDirectories(target.getParent());
                try (InputStream is = zf.getInputStream(entry); OutputStream os = Files.newOutputStream(target)) {
                    is.transferTo(os);
                }
            }
        }
    }

    private static void deleteRecursively(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        List<Path> all;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse lexical order puts a/b before a, so each folder's contents are deleted
            // before the folder itself. A plain file walks to a single entry and is simply
            // deleted.
            all = s.sorted(Comparator.reverseOrder()).collect(Collectors.toList());
        }
        for (Path p : all) Files.delete(p);
    }
}

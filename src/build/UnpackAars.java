import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step: Maven puts no AAR on a class path. For each pair of arguments (a folder of AARs, a
 * class folder) it unzips every AAR into its own folder beside it, for aapt to read its res/, and
 * the classes of its classes.jar into the class folder.
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        // Arguments are read in pairs of AAR folder and class folder; an odd last argument is
        // ignored.
        for (int i = 0; i + 1 < args.length; i += 2) {
            File[] aars = new File(args[i]).listFiles((dir, name) -> name.endsWith(".aar"));
            // listFiles returns null when the path is not a readable folder, and that pair then
            // unpacks nothing.
            for (File aar : aars == null ? new File[0] : aars) {
                // For example, lib.aar unpacks into a folder named lib beside it.
                File folder = new File(args[i], aar.getName().replaceAll("\\.aar$", ""));
                unzip(Files.newInputStream(aar.toPath()), folder);
                File jar = new File(folder, "classes.jar");
                if (jar.exists()) {
                    unzip(Files.newInputStream(jar.toPath()), new File(args[i + 1]));
                }
            }
        }
    }

    private static void unzip(InputStream in, File folder) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                File out = new File(folder, entry.getName());
                out.getParentFile().mkdirs();
                // Copies only the current entry. REPLACE_EXISTING lets a later archive overwrite a
                // file of the same name.
                Files.copy(zip, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}

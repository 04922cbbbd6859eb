package unnamed;

import java.io.File;
import java.util.List;

/** What BundleExtractor unpacked: the base APK, the other APKs, the OBB files and the archive's SHA-256. */
public final class ExtractedBundle {
    public File baseApk;
    public List splitApks;
    public List obbFiles;
    public String sha256;
}

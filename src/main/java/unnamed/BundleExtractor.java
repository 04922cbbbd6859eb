/*
 * Unpacks a split-APK bundle archive from a stream into a new folder under the app cache, and
 * hashes every input byte with SHA-256 as it goes. Regular APKs, standalone or universal APKs and
 * OBB files are written out with numbered names, while a top-level manifest.json is parsed in
 * memory only. A base APK is then chosen from the candidates, in this order: the manifest's "base"
 * split, a conventional name, the largest non-split APK, the largest APK. The other candidates
 * become splits, and they are returned with the OBB files and the digest string in an
 * ExtractedBundle. getNormalizedName strips the numbering so that the choice compares names as
 * they appeared in the archive.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BundleExtractor {

    /**
     * Entries are lowercase because isBundleExtension lowercases the extension before the lookup.
     */
    public static final Set BUNDLE_EXTENSIONS = CollectionUtils.setOf(new String[]{"xapk", "apks", "apkm"});
    /**
     * Matches "config" or "split" at the start of a name or after '.', '_' or '-', when followed
     * by one of those separators. For example "config.arm64_v8a.apk" and "app-split_x.apk" match,
     * but "base.apk" does not.
     */
    public static final PatternHolder SPLIT_PATTERN = new PatternHolder("(^|[._-])(config|split)[._-]", 0);

    /**
     * Takes the text after the last dot, or "" when there is no dot. So "game.XAPK" gives true,
     * while a bare "xapk" gives false.
     */
    public static boolean isBundleExtension(String fileName) {
        String lower = StringHelper.substringAfterLast(fileName, '.', "").toLowerCase(Locale.ROOT);
        lower.getClass();
        return BUNDLE_EXTENSIONS.contains(lower);
    }

    /**
     * Requires a non-null context and reads the stream to its end. Closing the zip stream also
     * closes the given stream. Throws IllegalStateException when the archive holds no usable APK,
     * and IllegalArgumentException when extracted data exceeds the size limit.
     */
    public static ExtractedBundle extractBundle(Context context, InputStream inputStream) throws IOException, NoSuchAlgorithmException {
        context.getClass();
        File cacheDir = context.getCacheDir();
        File bundleCacheDir = new File(cacheDir, "bundle");
        bundleCacheDir.mkdirs();
        // Remove extractions older than six hours
        File[] extractions = bundleCacheDir.listFiles();
        if (extractions != null) {
            for (File subDir : extractions) {
                if (System.currentTimeMillis() - subDir.lastModified() > 21600000) {
                    FileUtils.deleteRecursively(subDir);
                }
            }
        }
        // A nanosecond timestamp gives each call its own folder. The folder is created after the
        // age cleanup above, so that cleanup cannot remove it.
        String name = System.nanoTime() + "";
        File extractDir = new File(bundleCacheDir, name);
        extractDir.mkdirs();
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        // The digest is taken over the raw archive bytes as read, not over the extracted files.
        DigestInputStream digestInput = new DigestInputStream(inputStream, messageDigest);
        // obbFiles holds OBB files, apks regular APKs and standaloneApks standalone or
        // universal APKs, each in archive order.
        ArrayList<File> obbFiles = new ArrayList<>();
        ArrayList<File> apks = new ArrayList<>();
        ArrayList<File> standaloneApks = new ArrayList<>();
        // The same buffer serves entry copying and the final drain of the stream.
        byte[] buffer = new byte[65536];
        ZipInputStream zis = new ZipInputStream(digestInput);
        JSONObject manifestJson = null;
        // Counts decompressed bytes over all written APK and OBB entries together. The manifest is
        // not counted.
        long extractedSize = 0;
        try {
            while (true) {
                ZipEntry entry = zis.getNextEntry();
                if (entry == null) {
                    break;
                }
                if (!entry.isDirectory()) {
                    String entryName = entry.getName();
                    entryName.getClass();
                    // Backslash separators are turned into '/', so both splitting and the base
                    // name work on Windows-style entry paths.
                    String path = entryName.replace('\\', '/');
                    path.getClass();
                    String baseName = StringHelper.substringAfterLast(path, '/', path);
                    String lower = baseName.toLowerCase(Locale.ROOT);
                    lower.getClass();
                    // Skip entries that climb out of the target directory
                    List segments = StringHelper.split(path, new char[]{'/'});
                    boolean climbsOut = false;
                    if (!segments.isEmpty()) {
                        for (Object segment : segments) {
                            String seg = (String) segment;
                            if (StringUtils.areEqual(seg, "..")) {
                                climbsOut = true;
                                break;
                            }
                        }
                    }
                    if (climbsOut) {
                        continue;
                    }
                    // Only a manifest.json at the archive root counts. A nested one reaches the
                    // final else and is skipped. A second root manifest replaces the first one.
                    boolean isManifest = lower.equals("manifest.json") && !StringHelper.contains(path, '/');
                    File outFile = null;
                    if (isManifest) {
                        outFile = null;
                    } else if (StringMatch.endsWith(lower, ".apk", false)) {
                        int apkCount = apks.size();
                        int standaloneCount = standaloneApks.size();
                        // Characters that are illegal in file names become '_', so a base name
                        // like "a:b.apk" is written as "0_a_b.apk" when it is the first APK.
                        Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|]");
                        pattern.getClass();
                        Matcher matcher = pattern.matcher(baseName);
                        String sanitized = matcher.replaceAll("_");
                        sanitized.getClass();
                        // apkCount + standaloneCount is added as ints before the string join, so
                        // after 2 regular and 1 standalone APK the next file is "3_base.apk"; the
                        // running number keeps equal names from different folders apart.
                        String fileName = apkCount + standaloneCount + "_" + sanitized;
                        outFile = new File(extractDir, fileName);
                    } else if (StringMatch.endsWith(lower, ".obb", false)) {
                        int obbCount = obbFiles.size();
                        Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|]");
                        pattern.getClass();
                        Matcher matcher = pattern.matcher(baseName);
                        String sanitized = matcher.replaceAll("_");
                        sanitized.getClass();
                        // For example, the second OBB named "main.obb" becomes "obb1_main.obb".
                        String fileName = "obb" + obbCount + "_" + sanitized;
                        outFile = new File(extractDir, fileName);
                    } else {
                        // Other entries are skipped unread, and getNextEntry moves past their
                        // data.
                        continue;
                    }
                    if (outFile == null) {
                        // Top-level manifest.json is parsed in memory; a failed parse clears it
                        try {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream(Math.max(8192, zis.available()));
                            StreamUtils.copyTo(zis, baos, 8192);
                            byte[] bytes = baos.toByteArray();
                            bytes.getClass();
                            Collection byteList = CollectionUtils.toList(bytes);
                            byte[] byteArray = new byte[byteList.size()];
                            int index = 0;
                            Iterator iterator = byteList.iterator();
                            while (iterator.hasNext()) {
                                byte b = ((Number) iterator.next()).byteValue();
                                byteArray[index] = b;
                                index++;
                            }
                            String jsonStr = new String(byteArray, Charsets.DEFAULT);
                            manifestJson = new JSONObject(jsonStr);
                        } catch (Throwable e) {
                            manifestJson = null;
                        }
                    } else {
                        FileOutputStream fos = new FileOutputStream(outFile);
                        try {
                            while (true) {
                                int read = zis.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                extractedSize += read;
                                // The limit is 8 GiB in total, not per entry. When it is passed,
                                // the file and zip streams are closed and the exception
                                // propagates. The partial folder then stays in the cache until a
                                // later call's age cleanup removes it.
                                if (extractedSize > 8589934592L) {
                                    throw new IllegalArgumentException("Archive trop volumineuse");
                                }
                                fos.write(buffer, 0, read);
                            }
                        } catch (Throwable e) {
                            Closer.closeFinally(fos, e);
                            throw e;
                        }
                        fos.close();
                        // OBB is checked first. After that, an APK under "standalones/" or named
                        // universal.apk anywhere counts as standalone, and every other APK counts
                        // as regular.
                        if (StringMatch.endsWith(lower, ".obb", false)) {
                            obbFiles.add(outFile);
                        } else if (StringMatch.startsWith(path, "standalones/", false) || lower.equals("universal.apk")) {
                            standaloneApks.add(outFile);
                        } else {
                            apks.add(outFile);
                        }
                    }
                }
            }

            // Read the rest of the stream so the digest covers the whole input
            do {
            } while (digestInput.read(buffer) >= 0);
        } catch (Throwable e) {
            Closer.closeFinally(zis, e);
            throw e;
        }
        zis.close();

        // When regular APKs exist, standalone ones are ignored. Otherwise only the first
        // standalone in archive order is used.
        List apkCandidates = apks;
        if (apks.isEmpty()) {
            apkCandidates = ListUtils.take(1, standaloneApks);
        }

        if (apkCandidates.isEmpty()) {
            // On this error path the new folder is deleted before throwing.
            FileUtils.deleteRecursively(extractDir);
            throw new IllegalStateException(ResourceStrings.get(2131558577));
        }

        // Base APK: the one named in the manifest, then conventional names, then the largest non-split APK
        File chosen = null;
        // A single candidate is used as the base directly, without consulting the manifest.
        if (apkCandidates.size() == 1) {
            chosen = (File) apkCandidates.get(0);
        } else {
            String targetName = null;
            try {
                if (manifestJson != null) {
                    // The loop keeps the last entry whose id is "base". A missing "file" key
                    // throws, and the catch then clears targetName. A "file" of "splits/Base.APK"
                    // yields "base.apk", which matches the extracted "2_base.apk".
                    JSONArray splitApks = manifestJson.optJSONArray("split_apks");
                    if (splitApks != null) {
                        int n = splitApks.length();
                        for (int i = 0; i < n; i++) {
                            JSONObject split = splitApks.getJSONObject(i);
                            if (StringUtils.areEqual(split.optString("id"), "base")) {
                                String fileStr = split.getString("file");
                                fileStr.getClass();
                                String baseFileName = StringHelper.substringAfterLast(fileStr, '/', fileStr).toLowerCase(Locale.ROOT);
                                baseFileName.getClass();
                                targetName = baseFileName;
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                targetName = null;
            }
            if (targetName != null) {
                for (Object o : apkCandidates) {
                    if (getNormalizedName((File) o).equals(targetName)) {
                        chosen = (File) o;
                        break;
                    }
                }
            }

            if (chosen == null) {
                String packageName = null;
                if (manifestJson != null) {
                    String manifestPackage = manifestJson.optString("package_name");
                    // optString returns "" for a missing key, so localPackage ends up empty and
                    // the package-name rule is skipped. A package "com.example.app" would match a
                    // file "com.example.app.apk".
                    packageName = manifestPackage != null ? manifestPackage.toLowerCase(Locale.ROOT) : null;
                }

                String localPackage = packageName == null ? "" : packageName;

                for (Object o : apkCandidates) {
                    File candidate = (File) o;
                    if (getNormalizedName(candidate).equals("base.apk") || getNormalizedName(candidate).equals("base-master.apk") || (localPackage.length() > 0 && getNormalizedName(candidate).equals(localPackage + ".apk"))) {
                        chosen = candidate;
                        break;
                    }
                }

                if (chosen == null) {
                    List<File> withoutSplits = new ArrayList<>();
                    for (Object o : apkCandidates) {
                        File candidate = (File) o;
                        String candidateName = getNormalizedName(candidate);
                        // The pattern runs on the normalized name, so the numeric prefix cannot
                        // hide or fake a "config." start.
                        boolean isSplit = SPLIT_PATTERN.pattern.matcher(candidateName).find();
                        if (!isSplit) {
                            withoutSplits.add(candidate);
                        }
                    }

                    Iterator iterator = withoutSplits.iterator();
                    File largest = null;
                    if (!iterator.hasNext()) {
                        largest = null;
                    } else {
                        largest = (File) iterator.next();
                        if (iterator.hasNext()) {
                            long largestSize = largest.length();
                            do {
                                File next = (File) iterator.next();
                                long nextSize = next.length();
                                // A strict comparison means that among equal sizes the earliest in
                                // archive order is kept.
                                if (largestSize < nextSize) {
                                    largest = next;
                                    largestSize = nextSize;
                                }
                            } while (iterator.hasNext());
                        }
                    }

                    if (largest != null) {
                        chosen = largest;
                    } else {
                        // Every candidate looks like a split, so the largest of all is taken; the
                        // list is never empty here, so largestAny is always set.
                        Iterator candidateIterator = apkCandidates.iterator();
                        File largestAny;
                        if (!candidateIterator.hasNext()) {
                            largestAny = null;
                        } else {
                            File current = (File) candidateIterator.next();
                            if (candidateIterator.hasNext()) {
                                long bestSize = current.length();
                                do {
                                    File next = (File) candidateIterator.next();
                                    long nextSize = next.length();
                                    if (bestSize < nextSize) {
                                        current = next;
                                        bestSize = nextSize;
                                    }
                                } while (candidateIterator.hasNext());
                            }
                            largestAny = current;
                        }
                        largestAny.getClass();
                        chosen = largestAny;
                    }
                }
            }
        }

        // Every candidate other than the base becomes a split. OBB files and ignored standalone
        // APKs are never included.
        List splits = new ArrayList();
        for (Object o : apkCandidates) {
            File candidate = (File) o;
            if (!StringUtils.areEqual(candidate, chosen)) {
                splits.add(candidate);
            }
        }

        byte[] digest = messageDigest.digest();
        digest.getClass();
        String prefix = "";
        LambdaTransform byteFormatter = new LambdaTransform(15);
        // The digest bytes are joined with no separator by the formatter into the string stored as
        // sha256.
        String hex = CollectionUtils.joinToString(digest, prefix, byteFormatter, 30);

        chosen.getClass();

        ExtractedBundle bundle = new ExtractedBundle();
        bundle.baseApk = chosen;
        bundle.splitApks = splits;
        bundle.obbFiles = obbFiles;
        bundle.sha256 = hex;
        return bundle;
    }

    /**
     * Drops everything up to the first underscore and lowercases the rest. "3_Base.apk" gives
     * "base.apk", "obb0_main.obb" gives "main.obb", and "0_base_v2.apk" keeps "base_v2.apk"
     * because the prefix's underscore comes first.
     */
    public static final String getNormalizedName(File file) {
        String name = file.getName();
        name.getClass();
        // Drop the numeric prefix added when the entry was extracted
        int i = StringHelper.indexOf(name, '_', 0, 6);
        if (i != -1) {
            i = i + 1;
            name = name.substring(i, name.length());
        }
        String lower = name.toLowerCase(Locale.ROOT);
        lower.getClass();
        return lower;
    }
}

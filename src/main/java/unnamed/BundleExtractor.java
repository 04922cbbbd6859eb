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

/**
 * Unpacks APK bundle archives into the app cache, sorts the entries into one base APK, split APKs
 * and OBB files, and hashes the whole input with SHA-256.
 */
public abstract class BundleExtractor {

    /**
     * Lookups are made with lower-cased text, so this set must hold lower-case extensions only.
     */
    public static final Set BUNDLE_EXTENSIONS = CollectionUtils.setOf(new String[]{"xapk", "apks", "apkm"});
    /**
     * Matches "config" or "split" at the start of a name, or after '.', '_' or '-', when followed
     * by one of those; "split_config.en.apk" matches, while "base.apk" and "mysplit.apk" do not.
     */
    public static final PatternHolder SPLIT_PATTERN = new PatternHolder("(^|[._-])(config|split)[._-]", 0);

    /**
     * Only the text after the last '.' counts, lower-cased, so "App.XAPK" matches; a value with no
     * '.' falls back to "" and never matches.
     */
    public static boolean isBundleExtension(String extension) {
        String lower = StringHelper.substringAfterLast(extension, '.', "").toLowerCase(Locale.ROOT);
        lower.getClass();
        return BUNDLE_EXTENSIONS.contains(lower);
    }

    /**
     * Reads the caller's stream to its end, and closing the zip stream closes it too, on success
     * and on failure.
     */
    public static ExtractedBundle extractBundle(Context context, InputStream inputStream) throws IOException, NoSuchAlgorithmException {
        // Throws on a null context before any file work starts.
        context.getClass();
        File cacheDir = context.getCacheDir();
        File bundleCacheDir = new File(cacheDir, "bundle");
        bundleCacheDir.mkdirs();
        // Remove extractions older than six hours
        File[] someFiles = bundleCacheDir.listFiles();
        if (someFiles != null) {
            for (File subDir : someFiles) {
                // 21600000 ms = 6 × 60 × 60 × 1000; every directory under bundle/ is checked, so
                // folders left by any earlier call go once they are that old.
                if (System.currentTimeMillis() - subDir.lastModified() > 21600000) {
                    FileUtils.deleteRecursively(subDir);
                }
            }
        }
        // Each call extracts into its own directory named by nanoTime, so separate calls do not
        // share files.
        String name = System.nanoTime() + "";
        File fileA = new File(bundleCacheDir, name);
        fileA.mkdirs();
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        // The digest sits below the zip reader, so it hashes the raw archive bytes rather than the
        // unpacked entries.
        DigestInputStream inD = new DigestInputStream(inputStream, messageDigest);
        // arrayList holds OBB files, arrayList2 regular APKs and arrayList3 standalone or
        // universal APKs, each in archive order.
        ArrayList<File> arrayList = new ArrayList<>();
        ArrayList<File> arrayList2 = new ArrayList<>();
        ArrayList<File> arrayList3 = new ArrayList<>();
        byte[] bArr = new byte[65536];
        ZipInputStream zis = new ZipInputStream(inD);
        JSONObject manifestJson = null;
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
                    String s = entryName.replace('\\', '/');
                    s.getClass();
                    String baseName = StringHelper.substringAfterLast(s, '/', s);
                    String lower = baseName.toLowerCase(Locale.ROOT);
                    lower.getClass();
                    // Skip entries that climb out of the target directory
                    List split = StringHelper.split(s, new char[]{'/'});
                    boolean continue0 = false;
                    if (!split.isEmpty()) {
                        for (Object segment : split) {
                            String seg = (String) segment;
                            if (StringUtils.areEqual(seg, "..")) {
                                continue0 = true;
                                break;
                            }
                        }
                    }
                    if (continue0) {
                        continue;
                    }
                    // Only a manifest.json at the archive root counts; a nested one is neither
                    // .apk nor .obb and is skipped.
                    boolean isManifest = lower.equals("manifest.json") && !StringHelper.contains(s, '/');
                    File fileG = null;
                    if (isManifest) {
                        fileG = null;
                    } else if (StringMatch.endsWith(lower, ".apk", false)) {
                        int sizeB = arrayList2.size();
                        int sizeC = arrayList3.size();
                        // Replaces characters that are not allowed in file names; baseName already
                        // has no folder part.
                        Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|]");
                        pattern.getClass();
                        Matcher matcher = pattern.matcher(baseName);
                        String sanitized = matcher.replaceAll("_");
                        sanitized.getClass();
                        // sizeB + sizeC is added as ints before the string join, so after 2
                        // regular and 1 standalone APK the next file is "3_base.apk"; the running
                        // number keeps equal names from different folders apart.
                        String nameB = sizeB + sizeC + "_" + sanitized;
                        fileG = new File(fileA, nameB);
                    } else if (StringMatch.endsWith(lower, ".obb", false)) {
                        int sizeE = arrayList.size();
                        Pattern pattern2 = Pattern.compile("[\\\\/:*?\"<>|]");
                        pattern2.getClass();
                        Matcher matcher2 = pattern2.matcher(baseName);
                        String sanitized2 = matcher2.replaceAll("_");
                        sanitized2.getClass();
                        // OBB files use their own counter, so the first one becomes
                        // "obb0_main.obb".
                        String namePrefix = "obb" + sizeE + "_" + sanitized2;
                        fileG = new File(fileA, namePrefix);
                    } else {
                        continue;
                    }
                    if (fileG == null) {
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
                            // A later root manifest.json replaces an earlier one.
                            manifestJson = new JSONObject(jsonStr);
                        } catch (Throwable th) {
                            manifestJson = null;
                        }
                    } else {
                        FileOutputStream fos = new FileOutputStream(fileG);
                        try {
                            while (true) {
                                int r = zis.read(bArr);
                                if (r < 0) {
                                    break;
                                }
                                // The total covers all APK and OBB bytes in the archive, not each
                                // entry; 8589934592 = 8 × 1024³. Going past it aborts the whole
                                // extraction, and files already written stay until the age-based
                                // cleanup.
                                extractedSize += r;
                                if (extractedSize > 8589934592L) {
                                    throw new IllegalArgumentException("Archive trop volumineuse");
                                }
                                fos.write(bArr, 0, r);
                            }
                        } catch (Throwable th) {
                            // Closes the output before the failure is rethrown.
                            Closer.closeFinally(fos, th);
                            throw th;
                        }
                        fos.close();
                        if (StringMatch.endsWith(lower, ".obb", false)) {
                            arrayList.add(fileG);
                        } else if (StringMatch.startsWith(s, "standalones/", false) || lower.equals("universal.apk")) {
                            arrayList3.add(fileG);
                        } else {
                            arrayList2.add(fileG);
                        }
                    }
                }
            }

            // Read the rest of the stream so the digest covers the whole input
            do {
            } while (inD.read(bArr) >= 0);
        } catch (Throwable th) {
            Closer.closeFinally(zis, th);
            throw th;
        }
        zis.close();

        // Standalone APKs are used only when no regular APK exists, and then only the first one in
        // archive order.
        List apkCandidates = arrayList2;
        if (arrayList2.isEmpty()) {
            apkCandidates = ListUtils.take(1, (List) arrayList3);
        }

        List workingApkList = apkCandidates;
        // With no APK at all, this call's directory is removed before the error is thrown.
        if (((Collection) apkCandidates).isEmpty()) {
            FileUtils.deleteRecursively(fileA);
            throw new IllegalStateException(ResourceStrings.get(2131558577).toString());
        }

        // Base APK: the one named in the manifest, then conventional names, then the largest non-split APK
        File chosen = null;
        // A single candidate becomes the base without the manifest being read.
        if (workingApkList.size() == 1) {
            chosen = (File) workingApkList.get(0);
        } else {
            String targetId = null;
            try {
                if (manifestJson != null) {
                    // The "split_apks" entry whose id is "base" names the file, and if several do,
                    // the last one wins. Any JSON error, such as a missing "file", drops the
                    // target and falls through to the name rules.
                    JSONArray splitApks = manifestJson.optJSONArray("split_apks");
                    if (splitApks != null) {
                        int n = splitApks.length();
                        for (int indexA = 0; indexA < n; indexA++) {
                            JSONObject obj = splitApks.getJSONObject(indexA);
                            if (StringUtils.areEqual(obj.optString("id"), "base")) {
                                String fileStr = obj.getString("file");
                                fileStr.getClass();
                                String t = StringHelper.substringAfterLast(fileStr, '/', fileStr).toLowerCase(Locale.ROOT);
                                t.getClass();
                                targetId = t;
                            }
                        }
                    }
                }
            } catch (Throwable th2) {
                targetId = null;
            }
            if (targetId != null) {
                for (Object o : workingApkList) {
                    // Compared without the numeric prefix added during extraction.
                    if (getNormalizedName((File) o).equals(targetId)) {
                        chosen = (File) o;
                        break;
                    }
                }
            }

            if (chosen == null) {
                String pn = null;
                if (manifestJson != null) {
                    // optString gives "" for a missing key, so localPackage stays empty without a
                    // package name, and the length check stops a bare ".apk" from matching.
                    String namepn = manifestJson.optString("package_name");
                    pn = namepn != null ? namepn.toLowerCase(Locale.ROOT) : null;
                }

                String localPackage = pn == null ? "" : pn;

                for (Object o : workingApkList) {
                    File candidate = (File) o;
                    // The first candidate in list order that matches any of the three names wins.
                    if (getNormalizedName(candidate).equals("base.apk") || getNormalizedName(candidate).equals("base-master.apk") || (((CharSequence) localPackage).length() > 0 && getNormalizedName(candidate).equals(localPackage + ".apk"))) {
                        chosen = candidate;
                        break;
                    }
                }

                if (chosen == null) {
                    List<File> withoutSplits = new ArrayList<>();
                    for (Object o : workingApkList) {
                        File c = (File) o;
                        String cn = getNormalizedName(c);
                        boolean isSplit = SPLIT_PATTERN.pattern.matcher((CharSequence) cn).find();
                        if (!isSplit) {
                            withoutSplits.add(c);
                        }
                    }

                    // Largest by File.length(); on equal sizes the earlier file is kept.
                    Iterator iterator3 = withoutSplits.iterator();
                    File largestA = null;
                    if (!iterator3.hasNext()) {
                        largestA = null;
                    } else {
                        largestA = (File) iterator3.next();
                        if (iterator3.hasNext()) {
                            long largestSize = largestA.length();
                            do {
                                File next = (File) iterator3.next();
                                long nextSize = next.length();
                                if (largestSize < nextSize) {
                                    largestA = next;
                                    largestSize = nextSize;
                                }
                            } while (iterator3.hasNext());
                        }
                    }

                    if (largestA != null) {
                        chosen = largestA;
                    } else {
                        // Every candidate looks like a split, so the largest of all is taken; the
                        // list is never empty here, so lg is always set.
                        Iterator iterator4 = workingApkList.iterator();
                        File lg;
                        if (!iterator4.hasNext()) {
                            lg = null;
                        } else {
                            File current = (File) iterator4.next();
                            if (iterator4.hasNext()) {
                                long bestSize = current.length();
                                do {
                                    File next = (File) iterator4.next();
                                    long nextSize = next.length();
                                    if (bestSize < nextSize) {
                                        current = next;
                                        bestSize = nextSize;
                                    }
                                } while (iterator4.hasNext());
                            }
                            lg = current;
                        }
                        lg.getClass();
                        chosen = lg;
                    }
                }
            }
        }

        // Every candidate except the base, compared by equality; unused standalone APKs never
        // reach this list.
        List splits = new ArrayList();
        for (Object o : workingApkList) {
            File candidate = (File) o;
            if (!StringUtils.areEqual(candidate, chosen)) {
                splits.add(candidate);
            }
        }

        // Taken only after the input was drained, so the hash covers the whole stream, including
        // bytes past the last entry.
        byte[] digest = messageDigest.digest();
        digest.getClass();
        String prefix = "";
        LambdaTransform byteFormatter = new LambdaTransform(15);
        String hex = CollectionUtils.joinToString(digest, prefix, byteFormatter, 30);

        chosen.getClass();

        ExtractedBundle bundle = new ExtractedBundle();
        bundle.baseApk = chosen;
        bundle.splitApks = splits;
        bundle.obbFiles = arrayList;
        bundle.sha256 = hex;
        return bundle;
    }

    /**
     * Drops everything up to and including the first '_', then lower-cases, so "0_Base_v2.apk"
     * gives "base_v2.apk"; a name without '_' is only lower-cased.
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

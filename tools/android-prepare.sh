#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# the AARs to target/aars/{main,all}. It
#   1. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes (main-scope AARs) or
#      target/test-classes (test-only AARs), merging META-INF/services files;
#   2. runs Debian's aapt over src/main/res plus every AAR's res, producing
#      target/generated-sources/aapt/**/R.java (app package + every library package, same ids)
#      and target/android/resources.ap_;
#   3. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
# Usage: android-prepare.sh BASEDIR TARGETDIR APP_PACKAGE ANDROID_ALL_JAR
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3; ANDROID_ALL=$4
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-prepare: needs Debian's aapt and android-framework-res (run tools/test.sh, or: apt-get install -y aapt android-framework-res unzip)" >&2
  exit 1
fi
W=$TARGET/android
GEN=$TARGET/generated-sources/aapt
mkdir -p "$W/aar" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

# ---- 1. unpack AARs -------------------------------------------------------------------------
unpack_jar() { # jar dest
  local jar=$1 dest=$2 svc
  unzip -q -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/services/*' 'module-info.class' 'META-INF/versions/*/module-info.class'
  for svc in $(unzip -Z1 "$jar" 'META-INF/services/*' 2>/dev/null | grep -v '/$' || true); do
    mkdir -p "$dest/META-INF/services"
    unzip -p "$jar" "$svc" >> "$dest/$svc"; echo >> "$dest/$svc"
  done
}
# re-unpack only when the set of AARs (or this script) changed; after a dependency change run mvn clean
stamp=$W/aar/.unpacked
want="$(cd "$TARGET/aars" && ls main all | md5sum) $(md5sum < "$0")"
if [ "$(cat "$stamp" 2>/dev/null)" != "$want" ] || [ ! -d "$TARGET/classes/androidx" ] || [ ! -d "$TARGET/test-classes/androidx" ]; then
  rm -rf "$W/aar"; mkdir -p "$W/aar"
  for aar in "$TARGET"/aars/all/*.aar; do
    name=$(basename "$aar" .aar); d=$W/aar/$name
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # aapt (v1) does not know aapt2's short <id name=".."/> form
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    if [ -f "$TARGET/aars/main/$name.aar" ]; then dest=$TARGET/classes; else dest=$TARGET/test-classes; fi
    [ -f "$d/classes.jar" ] && unpack_jar "$d/classes.jar" "$dest"
    for lib in "$d"/libs/*.jar; do [ -f "$lib" ] && unpack_jar "$lib" "$dest"; done
  done
  echo "$want" > "$stamp"
fi

# ---- 2. resources ---------------------------------------------------------------------------
# Debian's framework-res.apk is API 29. Libraries use newer framework attrs (android:lStar, API 31...).
# Build a tiny extra "android" package (id 0x01) that declares every android.R.attr of the
# android-all jar that framework-res lacks, with its real id, and pass it to aapt as a second -I.
EXTRA_FW=$W/android-extra-attrs.apk
if [ ! -f "$EXTRA_FW" ] || [ "$0" -nt "$EXTRA_FW" ]; then
  fx=$W/android-extra; rm -rf "$fx"; mkdir -p "$fx/res/values"
  "$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null | sed -n -E 's#^ +spec resource 0x0101[0-9a-f]{4} android:attr/([A-Za-z0-9_]+):.*#\1#p' | sort -u > "$fx/have.txt"
  javap -constants -classpath "$ANDROID_ALL" 'android.R$attr' | sed -n -E 's#^ *public static final int ([A-Za-z0-9_]+) = ([0-9]+);#\1 \2#p' | sort -k1,1 > "$fx/all.txt"
  join -v1 "$fx/all.txt" "$fx/have.txt" > "$fx/missing.txt"
  fmt='reference|string|integer|boolean|color|float|dimension|fraction'
  { echo '<resources>'; awk -v f="$fmt" '{printf "  <attr name=\"%s\" format=\"%s\"/>\n", $1, f}' "$fx/missing.txt"; echo '</resources>'; } > "$fx/res/values/attrs.xml"
  { echo '<resources>'; awk '{printf "  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $2}' "$fx/missing.txt"; echo '</resources>'; } > "$fx/res/values/public.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$fx/AndroidManifest.xml"
  "$AAPT" package -f -x -M "$fx/AndroidManifest.xml" -S "$fx/res" -F "$EXTRA_FW"
fi
MANIFEST=$BASE/src/main/AndroidManifest.xml
res_args=()
[ -d "$BASE/src/main/res" ] && res_args+=(-S "$BASE/src/main/res")
pkgs=()
for d in "$W"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
    [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" -I "$EXTRA_FW" -J "$GEN" -F "$W/resources.ap_" \
  --custom-package "$PKG" --extra-packages "$extra" \
  --min-sdk-version 26 --target-sdk-version 35 2> "$W/aapt.log" || { grep -v -e 'entry count inconsistent' -e 'is beyond type entryCount' "$W/aapt.log" >&2; exit 1; }
# (two -I "android" packages make aapt warn "entry count inconsistent" / "beyond type entryCount": harmless)
grep -v -e 'entry count inconsistent' -e 'is beyond type entryCount' "$W/aapt.log" >&2 || true

# ---- 3. Robolectric's build-system properties ---------------------------------------------------
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$W/resources.ap_"
  echo "android_custom_package=$PKG"
} > "$TARGET/test-classes/com/android/tools/test_config.properties"
echo "android-prepare: $(ls "$TARGET"/aars/all/*.aar | wc -l) AARs, R for $PKG + ${#pkgs[@]} library packages"

#!/bin/bash
# Runs in generate-sources, after maven-dependency-plugin copied the AARs to target/aar-{main,test}.
# 1. explodes each AAR into its own dir and unzips its classes.jar (+ libs/*.jar) into
#    target/classes (main AARs) or target/test-classes (test-only AARs): both dirs are on
#    kotlinc's, javac's, surefire's and exec:java's class paths.
# 2. compiles Android resources with aapt2 from Debian's `aapt` package (+ `android-framework-res`):
#  - R.java for the app package AND for every AAR package that has resources (--extra-packages),
#    all with the same ids, into target/generated-sources/r
#  - target/android/resources.ap_ : the binary resource apk Robolectric loads
#  - target/test-classes/com/android/tools/test_config.properties pointing Robolectric at it
# Usage: tools/android-prepare.sh <basedir> <app package> <framework apk/jar for -I>
set -euo pipefail
BASE=${1:-.}; PKG=${2:-com.example.proto}; FW=${3:-/usr/share/android-framework-res/framework-res.apk}
T=$BASE/target
python3 "$BASE/tools/select-sources.py" "$BASE"   # src/main/java less not-built.txt -> target/app-src
mkdir -p "$T/generated-sources/r" "$T/android" "$T/classes" "$T/test-classes/com/android/tools"
explode() { # $1 = dir with *.aar, $2 = class output dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    [ "$1" = "$T/aar-test" ] && [ -f "$T/aar-main/$(basename "$aar")" ] && continue  # test scope lists main AARs too
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ] || [ ! -f "$2/.aar-$(basename "$d")" ]; then
      rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar")
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && (cd "$2" && jar xf "$j" && rm -f META-INF/MANIFEST.MF)
      done
      touch "$d/.done" "$2/.aar-$(basename "$d")"
    fi
  done
}
explode "$T/aar-main" "$T/classes"
explode "$T/aar-test" "$T/test-classes"
# --- resources: aapt2 (Debian's aapt package ships /usr/bin/aapt2 too) ---
# aapt (v1) cannot merge modern AndroidX res (<id> tags, duplicate attrs across libraries);
# aapt2 can, with every library as an overlay (-R) and the app's res last (highest priority).
R="$T/android/compiled"; mkdir -p "$R"
OVERLAYS=(); EXTRA=()
for d in $(ls -d $T/aar-main/*/ 2>/dev/null) $(ls -d $T/aar-test/*/ 2>/dev/null); do
  d=${d%/}; n=$(basename "$d")
  case "$d" in */aar-test/*) [ -d "$T/aar-main/$n" ] && continue ;; esac   # test scope lists main AARs too
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  if [ ! -f "$R/$n.zip" ] || [ "$d/.done" -nt "$R/$n.zip" ]; then
    # API 29's framework-res.apk (the newest Debian ships) has no android:lStar (API 31): drop it
    # ... nor any other API 30+ framework attr: drop the library's -v30..-v39 qualifier dirs
    find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?$' -exec rm -rf {} +
    { grep -rl 'android:lStar' "$d/res" || true; } | xargs -r sed -i -e 's#<attr name="android:lStar"/>##g' -e 's#android:lStar="[^"]*"##g'
    python3 "$BASE/tools/expand-macros.py" "$d/res"   # <macro> is newer than this aapt2
    aapt2 compile --dir "$d/res" -o "$R/$n.zip"
  fi
  OVERLAYS+=(-R "$R/$n.zip")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && EXTRA+=("$p")
done
aapt2 compile --dir "$BASE/src/main/res" -o "$R/app.zip"
EXTRA+=(ro.weldanix.android.client app ro.weldanix.base app.utils)   # packages of the app that import R
EXTRA_CSV=$(printf '%s\n' "${EXTRA[@]}" | sort -u | grep -vx "$PKG" | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link -I "$FW" --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${OVERLAYS[@]}" -R "$R/app.zip" \
  --java "$T/generated-sources/r" ${EXTRA_CSV:+--extra-packages "$EXTRA_CSV"} \
  --stable-ids "$BASE/src/main/stable-ids.txt" \
  --min-sdk-version 24 --target-sdk-version 35 \
  -o "$T/android/resources.ap_"
# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys in binary resources mode
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(realpath "$BASE/src/main/AndroidManifest.xml")
android_resource_apk=$(realpath "$T/android/resources.ap_")
android_custom_package=$PKG
PROPS
echo "aapt: ${#EXTRA[@]} library resource packages merged; R classes: $(find "$T/generated-sources/r" -name R.java | wc -l)"

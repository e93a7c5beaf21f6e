#!/usr/bin/env bash
# Generate-sources step of the Maven build:
#  - puts the classes of every AAR on the class path (unpacked into the output folders),
#  - links src/main/res with every AAR's res/ through Debian's aapt into R classes,
#  - writes the properties by which Robolectric finds the manifest and the linked resources.
# Usage: android-res.sh <project dir> <app package> <build dir>
set -euo pipefail
BASE=$1; PKG=$2; OUT=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS=$OUT/aars; EXP=$OUT/aar-exploded; GEN=$OUT/generated-sources/r
mkdir -p "$EXP" "$OUT/classes" "$OUT/test-classes/com/android/tools"
rm -rf "$GEN"; mkdir -p "$GEN"

unpack() {  # <aar> <class output>
  local aar=$1 dest=$2 name; name=$(basename "$aar" .aar)
  if [ ! -d "$EXP/$name" ]; then
    mkdir -p "$EXP/$name.tmp" && unzip -qo "$aar" -d "$EXP/$name.tmp"
    [ -d "$EXP/$name.tmp/res" ] && python3 "$BASE/tools/sanitize-res.py" "$EXP/$name.tmp/res"
    mv "$EXP/$name.tmp" "$EXP/$name"
  fi
  for jar in "$EXP/$name"/classes.jar "$EXP/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
  done
  return 0
}
RES_ARGS=(); LIB_PKGS=()
for aar in "$AARS"/main/*.aar; do
  unpack "$aar" "$OUT/classes"
  name=$(basename "$aar" .aar)
  if [ -d "$EXP/$name/res" ] && [ -n "$(ls -A "$EXP/$name/res")" ]; then RES_ARGS+=(-S "$EXP/$name/res"); fi
  p=$(grep -o 'package="[^"]*"' "$EXP/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && LIB_PKGS+=("$p")
done
for aar in "$AARS"/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$OUT/test-classes"; done

# android:attr/lStar, which the API 29 framework lacks
aapt package -f -x -M "$BASE/tools/android-extra/AndroidManifest.xml" -S "$BASE/tools/android-extra/res" \
  -I "$FRAMEWORK" -F "$OUT/android-extra.apk" 2>&1 | grep -vE 'entry index|entry count' || true

rm -f "$OUT/resources.ap_"
status=0
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" -I "$FRAMEWORK" -I "$OUT/android-extra.apk" \
  -J "$GEN" -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1 || status=$?
grep -vE 'entry index|entry count|warning|Warning|nothing matches overlay' "$OUT/aapt.log" >&2 || true
[ "$status" = 0 ] || { echo "aapt failed" >&2; exit 1; }
python3 "$BASE/tools/viewbinding.py" "$BASE" "$GEN"

R=$GEN/${PKG//.//}/R.java
sed -i 's/public static final class/public static class/' "$R"
# Every library package gets an R whose nested classes extend the app's, so library bytecode resolves its fields.
types=$(grep -o 'public static class [a-z]*' "$R" | awk '{print $4}')
for p in $(printf '%s\n' "${LIB_PKGS[@]}" com.pelridor.erban | sort -u); do
  d=$GEN/${p//.//}; mkdir -p "$d"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $PKG.R.$t {}"; done
    echo "}"; } > "$d/R.java"
done

# the native libraries the app loads, as empty stand-ins for this machine
mkdir -p "$OUT/native"
for lib in c++_shared marsxlog; do
  [ -f "$OUT/native/lib$lib.so" ] || gcc -shared -fPIC -o "$OUT/native/lib$lib.so" "$BASE/stubs/native/empty.c"
done

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS

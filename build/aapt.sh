#!/usr/bin/env bash
# Unpacks the AARs copied to target/aars, and links src/main/res with the res folders of the unpacked AARs, using Debian's aapt against its
# framework-res.apk. It writes R.java for com.garlavio.doriff and for each library package whose
# code reads its own R, the resource package that Robolectric loads, and Robolectric's test config.
set -euo pipefail
shopt -s nullglob
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
libres=$target/libres
mkdir -p "$target/aar" "$target/test-aar"
for kind in aar test-aar; do
  for file in "$target/${kind}s"/*.aar; do
    dir=$target/$kind/$(basename "$file" .aar)
    [ -d "$dir" ] || unzip -q -o "$file" -d "$dir"
  done
done
rm -rf "$libres"; mkdir -p "$libres"
args=(); packages=()
for aar in "$target"/aar/*/; do
  name=$(basename "$aar")
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "$aar/R.txt" ] && packages+=("$pkg")
  [ -d "$aar/res" ] || continue
  # zxing-lite's one layout names camera-scan's resources, and no registry serves camera-scan
  [ "$name" = zxing-lite ] && continue
  cp -r "$aar/res" "$libres/$name"
  python3 "$base/build/fixres.py" "$libres/$name"
  args+=(-S "$libres/$name")
done
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$target/build-src"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" -A "$base/src/main/assets" "${args[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/build-src" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.garlavio.doriff
PROPS
# a styleable field for an attribute dropped by fixres.py (NEWER) reads the library's own attribute
find "$target/build-src" -name R.java -exec sed -i -E \
  's/^(\s*)public static (final )?int (\w+)_lStar(\s*=\s*)([0-9]+);/&\n\1public static \2int \3_android_lStar\4\5;/' {} +

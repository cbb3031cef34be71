#!/usr/bin/env bash
# Unpacks each AAR that Maven copied (its classes.jar joins the class path through the output
# folders), makes R for the app and for each AAR's package and the resource APK with Debian's
# aapt, and writes the test_config.properties through which Robolectric finds them.
# Usage: prepare.sh TARGET_DIR
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
out_r=$target/generated-sources/r
config=$target/robolectric-config
rm -rf "$out_r"
mkdir -p "$out_r" "$config/com/android/tools" "$target/assets"

unpack() { # AAR_FOLDER CLASSES_FOLDER
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
      [ -f "$dir/classes.jar" ] && (cd "$2" && jar xf "$dir/classes.jar")
      for lib in "$dir"/libs/*.jar; do [ -e "$lib" ] && (cd "$2" && jar xf "$lib"); done
      # Debian's aapt reads ids only as <item type="id"> and its framework has no android:lStar.
      for values in "$dir"/res/values*/*.xml; do
        [ -e "$values" ] || continue
        sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"/d' "$values"
      done
    fi
  done
}
# META-INF stays: kotlinc finds the libraries' top-level functions through its .kotlin_module files.
if [ ! -e "$target/aars/.unpacked-2" ]; then
  find "$target/aars" "$target/test-aars" -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} + 2>/dev/null || true
  touch "$target/aars/.unpacked-2"
fi
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

res_args=(-S "$root/src/main/res")
packages=()
for aar in "$target"/aars/*/; do
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res_args+=(-S "$aar/res")
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -A "$target/assets" \
  -I "$framework" \
  -J "$out_r" --extra-packages "$extra" \
  -F "$config/resources.ap_"

cat > "$config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$target/assets
android_resource_apk=$config/resources.ap_
android_custom_package=tech.obdelix.openwatch
EOF

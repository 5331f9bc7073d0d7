#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $B/aar (classes onto the class path, res into the link),
# compiles and links the app's resources with Debian's aapt2 against framework-res.apk, writes R.java
# for the app and every library package, and tells Robolectric where the linked resources lie.
set -euo pipefail
B=${1:-target}
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/aars" "$B/res" "$B/classes" "$B/generated-sources/r"
links=() packages=()
for aar in "$B"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$B/aars/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$B/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$B/res/$name.zip"
    fi
    touch "$dir/.done"
  fi
  [ -f "$B/res/$name.zip" ] && links+=(-R "$B/res/$name.zip")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
rm -f "$B/res/app.zip"
aapt2 compile --dir "$ROOT/src/main/res" -o "$B/res/app.zip"
assets=()
[ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
rm -rf "$B/generated-sources/r" && mkdir -p "$B/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$B/res.apk" -I "$FRAMEWORK" --manifest "$ROOT/src/main/AndroidManifest.xml" \
  --java "$B/generated-sources/r" --extra-packages "$extra" --auto-add-overlay \
  "${assets[@]}" "${links[@]}" -R "$B/res/app.zip"
mkdir -p "$B/classes/com/android/tools"
cat > "$B/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$B" && pwd)/res.apk
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.telrivo.app
PROPS

#!/usr/bin/env bash
# Does what the Android Gradle plugin would: puts every AAR's classes on the class path,
# makes R and the resource package with Debian's aapt, and tells Robolectric where they are.
# Called by the pom (generate-sources) with the build folder, where the AARs have been copied.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$out/aars
for aar in "$out"/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
done
res_args=()
packages=()
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/aar-res"
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -f "$dir/classes.jar" ] && (cd "$out/classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && (cd "$out/classes" && unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null || true); done
  # the old support library is there for its classes alone (swipy uses them); AndroidX has its res
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ $name != support-* ]]; then
    # aapt 1 does not know <id name="x"/>, which newer AARs write
    rm -rf "$out/aar-res/$name" && cp -r "$dir/res" "$out/aar-res/$name"
    { grep -rl '<id name=' "$out/aar-res/$name" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g'
    res_args+=(-S "$out/aar-res/$name")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [[ $name != support-* ]] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.tallevio.raki
PROPS

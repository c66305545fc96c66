#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the classes of each unpacked AAR into the build,
# runs aapt for R (this app, every module package, every AAR package) and the resource APK,
# writes R2 for the module packages, and the Robolectric test config.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"

# the AARs that only Robolectric uses go to the test classes
packages=""
res_args=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}/
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  out=$target/classes
  [[ $aar == */androidx.test* ]] && out=$target/test-classes
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [[ $out == "$target/test-classes" ]] && continue
  if [ -d "$dir"res ] && [ -n "$(ls -A "$dir"res)" ]; then
    res_args+=(-S "$dir"res)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -n1)
    packages="$packages${pkg}:"
  fi
done

modules="addressbook baseui commonui eventmodule fourchaosmodule region riverpatrol riverpatrolstatistics studymodule taskmodule"
for m in $modules; do packages="${packages}com.unicom.$m:"; done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$base/src/main/assets" \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "${packages%:}"

# src/main/java holds the app's Manifest class (its permission); aapt's copy of it would stand twice
find "$gen" -name Manifest.java -delete

for m in $modules; do
  d=$gen/com/unicom/$m
  sed -e 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.unicom.jinhuariver
PROPS

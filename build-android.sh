#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) from the project root.
# Input : target/aars/main.txt, target/aars/test.txt (AAR paths, ':'-separated, written by dependency:build-classpath)
# Output: AAR classes unpacked into target/classes (test-only AARs into target/test-classes),
#         target/generated-sources/r/**/R.java, target/resources.ap_,
#         target/test-classes/com/android/tools/test_config.properties (read by Robolectric)
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK_RES" ] || {
  echo "need: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

rm -rf "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res_args=() ; pkgs=() ; aar_assets=()
unpack() {   # $1 = list file, $2 = where the classes go
  local list=$1 classes=$2 aar name dir
  [ -s "$list" ] || return 0
  IFS=: read -r -a aars < "$list" || true   # file has no trailing newline
  for aar in "${aars[@]}"; do
    # group's last segment + file name: android.arch.core:runtime vs android.arch.lifecycle:runtime
    name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
    dir=$T/aars/$name
    if [ ! -d "$dir" ]; then rm -rf "$dir.tmp"; unzip -q "$aar" -d "$dir.tmp" && mv "$dir.tmp" "$dir"; fi
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then  # exit 11 = nothing but META-INF in the jar (support-v4 is an empty umbrella)
        unzip -qq -o "$j" -x 'META-INF/*' -d "$classes" 2>/dev/null || [ $? -eq 11 ] || { echo "cannot unzip $j" >&2; exit 1; }
      fi
    done
    if [ "$classes" != "$T/classes" ]; then continue; fi      # test-only AARs (androidx.test:monitor): classes only
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res_args+=(-S "$dir/res"); fi
    if [ -n "$(ls -A "$dir/assets" 2>/dev/null)" ]; then aar_assets+=(-A "$dir/assets"); fi   # pdfbox-android: afm/, ttf
    # each library with symbols gets its own R class (its code does getstatic android/support/design/R$styleable...)
    if [ -s "$dir/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"); fi
  done
}
unpack "$T/aars/main.txt" "$T/classes"
unpack "$T/aars/test.txt" "$T/test-classes"

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
assets+=("${aar_assets[@]}")
# the app's own modules that share its resources: com.base.library.R and sj.qqkeyboard.R
pkgs+=(com.base.library sj.qqkeyboard)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
# -S order = priority: the first -S wins, so the app's res comes first, then the AARs in Maven's order.
# --no-version-vectors: keep vectors in drawable/ (support-lib VectorDrawableCompat style)
aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  -m -J "$T/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -F "$T/resources.ap_"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$app_pkg
PROPS

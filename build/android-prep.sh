#!/bin/bash
# Android steps of the Maven build (run by maven-antrun-plugin in generate-sources):
#  1. unpack each AAR dependency once into <build>/aars/<name>/, with the rewrites that Debian's
#     aapt (Android 10) needs in AAR resources (see ../shared/DEPS.md, "Build facts");
#  2. put each AAR's classes.jar and libs/*.jar into <build>/classes (on the compile and test
#     class path), rewriting old support-library references to AndroidX (build/Jetify.java);
#  3. run aapt over src/main/res, stubs/res and each AAR's res: R classes into
#     <build>/generated-sources/r, the resources apk into <build>/resources.ap_;
#  4. write com/android/tools/test_config.properties for Robolectric.
# Usage: android-prep.sh <project dir> <build dir> [extra res dir]
set -euo pipefail
base=$1; out=$2; extra=${3:-}
aapt_bin=$(command -v aapt || true)
framework=/usr/share/android-framework-res/framework-res.apk
[ -n "$aapt_bin" ] && [ -f "$framework" ] || {
  echo "android-prep: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

mkdir -p "$out/aars" "$out/classes" "$out/generated-sources/r" "$out/robolectric-config/com/android/tools"
cp_jars=""
res_dirs=()
packages="quaralix.esaisj.basic_core:quaralix.esaisj.basic_ui:com.tencent.qcloud.tuikit.tuiconversation:com.didi.chameleon.sdk:com.didi.chameleon.web:com.didi.chameleon.weex"
for aar in $(tr ':' ' ' < "$out/aars.txt"); do
  name=$(basename "$aar" .aar)
  dir="$out/aars/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && unzip -q -o "$aar")
    if [ -d "$dir/res" ]; then
      # aapt2-only forms that aapt 10 rejects
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
      find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e \
        's/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/$1/g; s/(<attr\s+format="[^"]*"\s+)(name="android:[^"]*")/<attr $2/g; s/<id\s+name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g' {} +
    fi
    mkdir -p "$dir/classes"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$dir/classes" && unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class')
    done
    # AARs built against the old support library get Jetifier's rewrite to AndroidX
    if grep -rqa --include=*.class 'android/support/\(annotation\|design\|v4/view\|v4/widget\|v4/app/Fragment\|v4/content\|v7\)' "$dir/classes"; then
      java -cp "$out/build-tools/asm.jar:$out/build-tools/asm-commons.jar" "$base/build/Jetify.java" "$dir/classes"
    fi
    cp -a "$dir/classes/." "$out/classes/"
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done

# AARs that only the tests use (Robolectric's androidx.test monitor): classes for surefire
mkdir -p "$out/test-aar-classes"
for aar in $(tr ':' ' ' < "$out/test-aars.txt"); do
  grep -qF "$aar" "$out/aars.txt" && continue
  name=$(basename "$aar" .aar)
  if [ ! -f "$out/test-aar-classes/.$name" ]; then
    unzip -q -o -d "$out/test-aar-classes/.tmp" "$aar" classes.jar
    (cd "$out/test-aar-classes" && unzip -q -o .tmp/classes.jar -x 'META-INF/*')
    rm -rf "$out/test-aar-classes/.tmp"; touch "$out/test-aar-classes/.$name"
  fi
done

app_res=()
[ -n "$extra" ] && [ -d "$extra" ] && app_res+=(-S "$extra")
app_res+=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && app_res+=(-S "$base/stubs/res")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

gen="$out/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
"$aapt_bin" package -f -m --auto-add-overlay --no-version-vectors \
  -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  "${app_res[@]}" "${res_dirs[@]}" "${assets[@]}" \
  --extra-packages "$packages" \
  -I "$framework" -F "$out/resources.ap_"

cat > "$out/robolectric-config/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=quaralix.esaisj.com.app
EOF
# the class path of quick javac checks (jars + unpacked AAR classes)
echo "$(cat "$out/jars-cp.txt"):$out/classes" > "$out/cp.txt"

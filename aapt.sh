#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar onto the class path, compiles the app's and the
# libraries' resources with Debian's aapt into R.java and a resource apk, and tells Robolectric
# where they are.
set -e
base=$(pwd)
cd target
mkdir -p classes test-classes/com/android/tools generated-sources/r
res=""
pkgs=""
for a in aar/*.aar; do
    n=$(basename "$a" .aar)
    d=aar-x/$n
    rm -rf "$d"
    mkdir -p "$d"
    unzip -q -o "$a" -d "$d"
    out=classes
    case $n in androidx.*) out=test-classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*'
    done
    if [ $out = classes ]; then
        [ -d "$d/res" ] && res="$res -S $d/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
    --extra-packages "${pkgs#:}"
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/target/resources.ap_
android_custom_package=com.belmetro.mindmeter
PROPS

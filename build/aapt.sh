#!/bin/bash
# Unpacks the library AARs, makes them readable by Debian's aapt, compiles the resources into
# R classes and a resources apk, and tells Robolectric where they are.
set -e
out=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
res=(-S "$root/src/main/res")
packages=()
for aar in "$out"/aars/*.aar; do
    dir="$out/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out/classes" -x 'META-INF/*'
        done
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -exec sed -i -E \
                -e 's/<id name=("[^"]*")\s*\/>/<item type="id" name=\1\/>/g' \
                -e 's/(<attr name="android:[^"]*")\s+format="[^"]*"/\1/g' \
                -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
            find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        fi
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
mkdir -p "$out/generated-sources/r" "$out/test-config/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    "${res[@]}" "${assets[@]}" -J "$out/generated-sources/r" -F "$out/resources.ap_"
# All packages share one id table, so each library's R inherits the app's fields.
app="$out/generated-sources/r/com/photoGrid/editor/collageapp/R.java"
sed -i 's/public static final class/public static class/' "$app"
for package in "${packages[@]}"; do
    dir="$out/generated-sources/r/${package//.//}"
    mkdir -p "$dir"
    {
        echo "package $package;"
        echo "public final class R {"
        sed -n -E 's/.*public static class (\w+) \{.*/    public static class \1 extends com.photoGrid.editor.collageapp.R.\1 {}/p' "$app"
        echo "}"
    } > "$dir/R.java"
done
cat > "$out/test-config/com/android/tools/test_config.properties" <<CONFIG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.photoGrid.editor.collageapp
CONFIG

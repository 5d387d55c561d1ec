#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run at generate-sources:
# unpacks the AARs that maven-dependency-plugin copied to target/aar (classes.jar into
# target/classes, res/ for aapt), gathers the sources to compile (src/main/java and stubs/java,
# less the files in build/excluded.txt) into target/build-src, has Debian's aapt build the
# resource APK and R, and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/classes" "$T/aar-res"
# Unpacked again when the pom has gained an AAR since the last time (or the marker predates the
# Kotlin module files).
if [ ! -f "$T/aar-res/.unpacked" ] || [ "$(ls "$T"/aar | wc -l)" != "$(ls -d "$T"/aar-res/*/ | wc -l)" ]; then
  for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-res/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions (e.g. viewModelScope) through its module file.
    [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
    rm -f "$dir/classes.jar"
    # Debian's aapt has no navigation resource type; aboutlibraries' graph serves only the
    # navigation component, which the app does not use.
    rm -rf "$dir/res/navigation"
    # Debian's aapt knows ids only in their older form, <item type="id">.
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' \
      -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    # Nor a layout's reference to an id declared further down (@id/x before @+id/x); @+id/x
    # means the same there.
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*layout*' \
      -exec sed -i 's/"@id\//"@+id\//g' {} +
  done
  touch "$T/aar-res/.unpacked"
fi

rm -rf "$T/build-src" && mkdir -p "$T/build-src"
cp -r src/main/java/. "$T/build-src/"
[ -d stubs/java ] && cp -r stubs/java/. "$T/build-src/"
sed '/^\s*#/d;/^\s*$/d' build/excluded.txt | while read -r f; do rm -rf "$T/build-src/$f"; done

# The native decoder stand-in (stubs/native), built for this machine's own arch with the JDK's JNI
# headers; surefire puts target/native on java.library.path.
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac || command -v java)")")")}
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
  -o "$T/native/libjniload.so" stubs/native/jniload.c

res_args=() packages=()
for dir in "$T"/aar-res/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# R is read unimported from these packages of the app as well.
packages+=(com.lanbezo.ui com.lanbezo.ui.routeActivity com.lanbezo app res)
extra=$(IFS=:; echo "${packages[*]}")

# src/main/assets is passed only once it holds a file (git keeps no empty folder).
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)

mkdir -p "$T/res-apk"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" -J "$T/build-src" --extra-packages "$extra" -F "$T/res-apk/resources.ap_"

# Robolectric reads this to run on the resources aapt built (binary resources).
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/res-apk/resources.ap_
android_custom_package=com.lanbezo.jumppod
PROPS

#!/usr/bin/env bash
# Build step run by Maven (generate-sources): mirrors the compiled sources,
# puts the AARs' classes on the class path, links the resources with aapt2
# and writes Robolectric's test config. Argument: the build directory.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=$1
framework=/usr/share/android-framework-res/framework-res.apk
work=$out/android
mkdir -p "$work" "$out/classes" "$out/test-classes/com/android/tools"

# 1. Sources: src/main/java less the files named in build/left-out.txt.
app=$out/generated-sources/app
rm -rf "$app" && mkdir -p "$app"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$work/all.txt"
grep -v '^\s*\(#\|$\)' "$base/build/left-out.txt" | sort > "$work/left-out.txt" || true
comm -23 "$work/all.txt" "$work/left-out.txt" | while read -r f; do
  mkdir -p "$app/$(dirname "$f")" && ln -s "$base/src/main/java/$f" "$app/$f"
done

# 2. AAR classes: main AARs into classes/, test-only AARs into test-classes/.
unpack() { # aar, target classes dir
  local dir=$work/aar/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # Kotlin finds top-level functions through META-INF/*.kotlin_module.
    [ ! -f "$jar" ] || unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]
  done
}
for aar in "$out"/aars/main/*.aar; do unpack "$aar" "$out/classes"; done
for aar in "$out"/aars/test/*.aar; do
  [ -f "$out/aars/main/$(basename "$aar")" ] || unpack "$aar" "$out/test-classes"
done

# 3. An 'android' package holding the attributes newer than Debian's API 29
#    framework-res, with their real ids from android-all's android.R$attr.
stub=$work/android-stub.apk
if [ ! -f "$stub" ]; then
  aapt2 dump resources "$framework" | sed -n 's/.* attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$work/framework-attrs.txt"
  javap -constants -cp "$out/aars/android-all.jar" 'android.R$attr' \
    | sed -n 's/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' | sort > "$work/all-attrs.txt"
  mkdir -p "$work/stub/res/values"
  {
    echo '<resources>'
    join -v1 "$work/all-attrs.txt" "$work/framework-attrs.txt" | while read -r name id; do
      printf '<attr name="%s"/>\n<public type="attr" name="%s" id="0x%08x"/>\n' "$name" "$name" "$id"
    done
    echo '</resources>'
  } > "$work/stub/res/values/attrs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$work/stub/AndroidManifest.xml"
  aapt2 compile --dir "$work/stub/res" -o "$work/stub.zip"
  aapt2 link -x -o "$stub" --manifest "$work/stub/AndroidManifest.xml" -I "$framework" "$work/stub.zip"
fi

# 4. Resources: each AAR's res as an overlay, the app's own last.
overlays=()
packages=()
for aar in "$out"/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/aar/$name
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$work/res-$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$work/res-$name.zip"
    overlays+=(-R "$work/res-$name.zip")
  fi
  # A library whose code reads its own R class gets one.
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | grep -aF "${package//.//}/R\$" > /dev/null; then
    packages+=("$package")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$work/res-app.zip"
extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$work/r"
aapt2 link -o "$out/resources.apk" --manifest "$base/src/main/AndroidManifest.xml" \
  -I "$framework" -I "$stub" --auto-add-overlay "${overlays[@]}" -R "$work/res-app.zip" \
  "${extra[@]}" "${assets[@]}" --java "$work/r"
# The app's R and androidx.loader's R are given in src/main/java.
rm -f "$work/r/com/evtelio/completelinuxinstaller/R.java" "$work/r/androidx/loader/R.java"
cp -r "$work/r/." "$app/"

# 5. Robolectric's view of the app.
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.apk
android_custom_package=com.evtelio.completelinuxinstaller
EOF

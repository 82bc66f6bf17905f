#!/usr/bin/env bash
# Readies what pom.xml builds from, before Maven resolves it:
#  1. Debian's aapt/aapt2 and framework-res (installed where missing);
#  2. the AARs (build/aars.xml) unpacked: classes merged into target/aar-classes.jar, resources made readable
#     for aapt (build/aar_res.py); ARouter's runtime and annotation processor jetified (build/jetify.py);
#  3. R for every package the listed files import R from, and target/res.apk with the manifest, for Robolectric;
#  4. the files listed in build/sources.txt linked into target/listed-src, which the pom compiles.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=${BUILD_DIR:-$root/target}
sources=${SOURCES:-build/sources.txt}
framework=/usr/share/android-framework-res/framework-res.apk
app_package=net.pqzandroidjqh.vtctsfun.cum

if ! command -v aapt2 >/dev/null || [ ! -f $framework ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi

mkdir -p "$t"
if [ ! -f "$t/aar-classes.jar" ] || [ build/aars.xml -nt "$t/aar-classes.jar" ] \
  || [ build/prepare.sh -nt "$t/aar-classes.jar" ] || [ build/jetify.py -nt "$t/aar-classes.jar" ]; then
  rm -rf "$t/libs" "$t/aar" "$t/aar-res" "$t/aar-classes"
  mvn -q -B -f build/aars.xml validate -Dlibs="$t/libs"
  mkdir -p "$t/aar-classes"
  for f in "$t"/libs/*.aar; do
    n=$(basename "$f" .aar)
    mkdir -p "$t/aar/$n"
    unzip -q -o "$f" -d "$t/aar/$n" classes.jar 'res/*' R.txt AndroidManifest.xml 'libs/*' 2>/dev/null || true
    # ARouter checks for the old support Fragment: make it see androidx's, as Jetifier would
    if [[ "$n" == arouter-api-* ]]; then
      python3 build/jetify.py "$t/aar/$n/classes.jar" "$t/aar/$n/jetified.jar"
      mv "$t/aar/$n/jetified.jar" "$t/aar/$n/classes.jar"
    fi
    for j in "$t/aar/$n"/classes.jar "$t/aar/$n"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$t/aar-classes" >/dev/null 2>&1
    done
  done
  # resources of the AARs that have any
  dirs=()
  for d in "$t"/aar/*; do
    [ -d "$d/res" ] && [ -s "$d/R.txt" ] && [[ "$d" != */support-* ]] && dirs+=("$d")
  done
  python3 build/aar_res.py $framework "${dirs[@]}" "$t/aar-res"
  (cd "$t/aar-classes" && jar cf "$t/aar-classes.jar" .)
fi

# ARouter's annotation processor, jetified likewise, installed under its own name in the local repository
jetified=$HOME/.m2/repository/local/build/arouter-compiler-jetified/1.5.2/arouter-compiler-jetified-1.5.2.jar
if [ ! -f "$jetified" ] || [ build/jetify.py -nt "$jetified" ]; then
  mvn -q -B dependency:get -Dartifact=com.alibaba:arouter-compiler:1.5.2
  python3 build/jetify.py "$HOME/.m2/repository/com/alibaba/arouter-compiler/1.5.2/arouter-compiler-1.5.2.jar" "$t/arouter-compiler-jetified.jar"
  mvn -q -B install:install-file -Dfile="$t/arouter-compiler-jetified.jar" -DgroupId=local.build \
    -DartifactId=arouter-compiler-jetified -Dversion=1.5.2 -Dpackaging=jar -DgeneratePom=true
fi

# the listed sources (and no classes left from an earlier list)
rm -rf "$t/listed-src" "$t/classes" "$t/test-classes" "$t/generated-sources/kapt" "$t/kaptStubs"
mkdir -p "$t/listed-src"
sed -e 's/#.*//' -e '/^\s*$/d' "$sources" | while read -r path; do
  [ -e "src/main/java/$path" ] || { echo "$sources: no src/main/java/$path" >&2; exit 1; }
  find "src/main/java/$path" -type f \( -name '*.kt' -o -name '*.java' \) | while read -r f; do
    rel=${f#src/main/java/}
    mkdir -p "$t/listed-src/$(dirname "$rel")"
    ln -sf "$root/$f" "$t/listed-src/$rel"
  done
done

# R classes and the resource apk
packages=$(grep -RhoE '^import [A-Za-z0-9_.]+\.R;?$' "$t/listed-src" stubs 2>/dev/null | sed -E 's/^import (.*)\.R;?$/\1/' || true)
# files that use their own package's R without importing it
for f in $(grep -RlE '\bR\.(id|layout|string|color|drawable|dimen|style|styleable|anim|array|raw|mipmap|attr|bool|integer|font|xml)\b' "$t/listed-src" 2>/dev/null); do
  grep -qE '^import [A-Za-z0-9_.]+\.R;?$' "$f" || packages="$packages $(sed -nE 's/^package ([A-Za-z0-9_.]+);?.*/\1/p' "$f" | head -1)"
done
packages=$(echo $packages | tr ' ' '\n' | sort -u | grep -vx $app_package || true)
for d in "$t"/aar-res/*; do
  packages="$packages $(grep -o 'package="[^"]*"' "$t/aar/$(basename "$d")/AndroidManifest.xml" | cut -d'"' -f2)"
done
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r" "$t/test-config/com/android/tools"
# aapt2 orders types by name (anim first, as the code's numeric anim ids expect) and pins the ids in
# build/stable-ids.txt; each res folder goes in as an overlay, the app's last so that it wins
rm -rf "$t/compiled-res"
mkdir -p "$t/compiled-res"
overlays=()
for d in "$t"/aar-res/* src/main; do
  aapt2 compile --dir "$d/res" -o "$t/compiled-res/$(basename "$d").zip"
  overlays+=(-R "$t/compiled-res/$(basename "$d").zip")
done
# Robolectric instantiates every manifest receiver before the Application has run; SceneActionReceiver's companion
# reads the app component when its class loads, which tests under a plain Application lack: the host's copy of the
# manifest leaves that one receiver out (tests call it directly)
grep -v 'app.receiver.SceneActionReceiver' src/main/AndroidManifest.xml > "$t/AndroidManifest.xml"
aapt2 link -o "$t/res.apk" -I $framework --manifest "$t/AndroidManifest.xml" --java "$t/generated-sources/r" \
  --extra-packages "$(echo $packages | tr ' ' ':')" --auto-add-overlay "${overlays[@]}" --stable-ids build/stable-ids.txt
# framework-res lacks android:lStar (API 31), so aar_res.py drops it from the styleables; the libraries' code still
# reads <styleable>_android_lStar: give it the index of the library's own lStar of the same styleable
find "$t/generated-sources/r" -name R.java -exec sed -i -E \
  's/^( *public static final int )([A-Za-z0-9_]+)_lStar ?= ?([0-9]+);$/&\n\1\2_android_lStar = \3;/' {} +
cat > "$t/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$t/AndroidManifest.xml
android_resource_apk=$t/res.apk
android_custom_package=$app_package
EOF

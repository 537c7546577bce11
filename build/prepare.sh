#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs' classes onto the class paths,
# makes R with Debian's aapt (the app's res first, then each AAR's res), compiles R, writes
# Robolectric's test config, and compiles the native-library stand-ins of stubs/native.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
L=$T/lib-classes   # AAR classes and R, kept apart so that a compile of the sources alone can use them
mkdir -p $T/aar $L/main $L/test $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/native

unpack() { # $1 aar  $2 classes dir
  local name dir
  name=$(basename "$1" .aar); dir=$T/aar/$name
  if [ ! -f "$dir/.done" ] || [ ! -f "$2/.aar-$name" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do  # exit 11: a jar with nothing but META-INF
      [ -f "$j" ] && { unzip -qo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
    done
    touch "$dir/.done" "$2/.aar-$name"
  fi
}
main_aars=()
for a in $T/aars/*.aar; do main_aars+=("$(basename "$a")"); unpack "$a" $L/main; done
for a in $T/aars-test/*.aar; do
  case " ${main_aars[*]} " in *" $(basename "$a") "*) ;; *) unpack "$a" $L/test;; esac
done

# packages whose R the code imports, then each AAR manifest's package
pkgs="com.zenvonix.cblib:com.zenvonix.user:com.zenvonix.detection:com.zenvonix.me:com.zenvonix.rf:com.zenvonix.hr:com.zenvonix.tbs:com.zenvonix.skintouch.dsc:com.luck.picture.lib:com.mediatek.elian"
res_args=(-S src/main/res)
for a in "${main_aars[@]}"; do
  dir=$T/aar/$(basename "$a" .aar)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
asset_args=(); [ -d src/main/assets ] && asset_args=(-A src/main/assets)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$pkgs"
find $T/generated-sources/r -name R.java | sort > $T/r-sources.txt
sum=$(xargs cat < $T/r-sources.txt | md5sum | cut -d' ' -f1)
if [ "$sum" != "$(cat $T/r.md5 2>/dev/null)" ]; then
  javac -nowarn --release 8 -encoding UTF-8 -d $L/main @$T/r-sources.txt
  rm -rf $T/maven-status   # new ids: the sources that inline them are compiled again
  echo "$sum" > $T/r.md5
fi
cp -ru $L/main/. $T/classes/
cp -ru $L/test/. $T/test-classes/

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.zenvonix.skintouch
PROPS

# native-library stand-ins: each stubs/native/<name>.c becomes lib<name>.so
for c in stubs/native/*.c; do
  [ -f "$c" ] || continue
  n=$(basename "$c" .c); so=$T/native/lib$n.so
  if [ ! -f "$so" ] || [ "$c" -nt "$so" ]; then
    gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" -o "$so" "$c" -lm
  fi
done

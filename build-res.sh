#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied to <build>/aar/{main,test},
# then compiles the app's and the libraries' resources with Debian's aapt (v1):
# R.java for the app and every library package, a resources apk, and the
# com/android/tools/test_config.properties that points Robolectric at them.
# Usage: build-res.sh <project dir> <build dir> <jar tool>   (run by exec-maven-plugin)
set -eu
base=$1 out=$2 jar=$3
fw=/usr/share/android-framework-res/framework-res.apk
pkg=com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem
command -v aapt >/dev/null 2>&1 && [ -f "$fw" ] || {
  echo "build-res.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2
  exit 1
}

for f in "$out"/aar/main/*.aar "$out"/aar/test/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && "$jar" xf "$f")
  find "$d" -mindepth 1 -maxdepth 1 -type d -empty -exec rmdir {} +  # jar xf leaves stray empty dirs
done

# app res first: with aapt v1 the first -S wins, later ones are overlays
set -- -S "$base/src/main/res"
pkgs=""
for d in "$out"/aar/main/*/; do
  [ -d "${d}res" ] || continue
  set -- "$@" -S "${d}res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)
  pkgs="${pkgs:+$pkgs:}$p"
done

gen=$out/generated-sources/r
cfg=$out/generated-test-resources/robolectric/com/android/tools
mkdir -p "$gen" "$cfg"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  --extra-packages "$pkgs" -J "$gen" -F "$out/resources.ap_" "$@"

cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS

#!/usr/bin/env bash
# Run by Maven at generate-sources: copies the sources that build (src/main/java and
# stubs/android, less build/left-out.txt) to target/src, and makes R and the resource
# package with Debian's aapt. usage: generate.sh FRAMEWORK_RES_APK
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/src $t/generated-sources/r
mkdir -p $t/src $t/generated-sources/r
cp -r src/main/java/. $t/src/
[ ! -d stubs/android ] || cp -r stubs/android/. $t/src/
# aapt cannot pin attr ids to type 0x03 ("First type is not attr!"), so aapt makes these two R classes
rm -f $t/src/androidx/cardview/R.java $t/src/androidx/lifecycle/viewmodel/ktx/R.java
while read -r p; do case "$p" in ""|"#"*) ;; *) rm -rf "$t/src/$p" ;; esac; done < build/left-out.txt

res=(-S src/main/res); pkgs=(com.sp.sdk)
for d in $t/aar/unpacked/*; do
  case $(basename "$d") in com.android.support.*|android.arch.*|androidx.test.*) continue ;; esac
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//; s/"//')
  [ -z "$p" ] || pkgs+=("$p")
done
assets=(); [ ! -d src/main/assets ] || assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$1" -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"

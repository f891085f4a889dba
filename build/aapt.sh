#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes into target/classes, res for aapt), then runs Debian's aapt:
# one full R for the app and for every package that the code imports R from, R2 as a renamed copy.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"
res=() pkgs=(com.elledor.cloud.webtv.yunshang)
for a in "$T"/aars/*.aar; do
  d="$T/aar-x/$(basename "$a" .aar)"
  unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null
  done
  case "$d" in */support-*|*/interpolator-28*|*/viewpager-28*|*/recyclerview-v7-*|*/coordinatorlayout-28*|*/design-28*) continue ;; esac  # support-library jars serve classes only (ARouter, the refresh layout)
  [ -d "$d/res" ] && python3 build/fixres.py "$d/res"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
imports() { grep -rhoE "^import [a-zA-Z0-9_.]+\.$1;" src/main/java stubs | sed -E "s/^import (.*)\.$1;/\1/" | sort -u; }
pkgs+=($(imports R) $(imports R2))
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
for p in $(imports R2); do
  d="$T/generated-sources/r/${p//.//}"
  sed 's/public final class R /public final class R2 /' "$d/R.java" > "$d/R2.java"
done
mkdir -p "$T/classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > "$T/classes/com/android/tools/test_config.properties"

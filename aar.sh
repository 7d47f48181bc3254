#!/bin/sh
# Unpacks each target/aar/*.aar into target/aar/<name>/, then runs aapt (v1) over
# src/main/res plus every AAR's res/: R.java for the app and for each library package
# go to target/generated-sources/r, the compiled resources to target/app.ap_.
# The old support library (uCrop 2.2.0, Glide 3) gives its classes only: its res would
# clash with AndroidX's.
set -e
cd "$(dirname "$0")"
res="-S src/main/res"
pkgs=""
for f in target/aar/*.aar; do
  d="${f%.aar}"
  rm -rf "$d" && unzip -q -o "$f" -d "$d"
  case "$d" in */support-*|*/appcompat-v7-*) continue ;; esac
  # the date picker's date-and-time layout needs the design library; no class of it uses that layout
  rm -f "$d/res/layout/mdtp_date_time_picker_dialog.xml"
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    # aapt v1 does not know the AAPT2 short form <id name="x"/>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name=|<item type="id" name=|g; s|</id>|</item>|g' {} +
  fi
  if [ -s "$d/R.txt" ]; then   # the library's code uses its own R class
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    pkgs="$pkgs${pkgs:+:}$pkg"
  fi
done
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" \
  -J target/generated-sources/r -F target/app.ap_

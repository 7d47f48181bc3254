#!/bin/sh
# Unpacks each target/aar/*.aar into target/aar/<name>/, then runs aapt (v1) over
# src/main/res plus every AAR's res/: R.java for the app and for each library package
# go to target/generated-sources/r, the compiled resources to target/app.ap_.
# The old support library (Glide 3, the date picker) gives its classes only: its res would
# clash with AndroidX's. RecyclerView's code reads its R from the merged resources.
# Every AAR's assets/ join src/main/assets in target/assets.
set -e
cd "$(dirname "$0")"
res="-S src/main/res"
pkgs="android.support.v7.recyclerview"
rm -rf target/assets && mkdir -p target/assets
[ -d src/main/assets ] && cp -r src/main/assets/. target/assets
for f in target/aar/*.aar; do
  d="${f%.aar}"
  rm -rf "$d" && unzip -q -o "$f" -d "$d"
  case "$d" in */support-*|*/recyclerview-v7-*) continue ;; esac
  [ -d "$d/assets" ] && cp -r "$d/assets/." target/assets
  # the date picker's date-and-time layout needs the design library; no class of it uses that layout
  rm -f "$d/res/layout/mdtp_date_time_picker_dialog.xml"
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    # aapt v1 does not know the AAPT2 short form <id name="x"/>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name=|<item type="id" name=|g; s|</id>|</item>|g' {} +
    # uCrop's classes are moved onto AndroidX (pom.xml), and so is the Toolbar of its layouts
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's|android\.support\.v7\.widget\.Toolbar|androidx.appcompat.widget.Toolbar|g' {} +
  fi
  if [ -s "$d/R.txt" ]; then   # the library's code uses its own R class
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    pkgs="$pkgs${pkgs:+:}$pkg"
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml $res -A target/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" \
  -J target/generated-sources/r -F target/app.ap_

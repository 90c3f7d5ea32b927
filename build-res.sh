#!/usr/bin/env bash
# Puts the AARs' classes on the class path, unpacks the PullToRefresh apklib and makes R with aapt.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar-x $T/generated-sources/r $T/generated-sources/pulltorefresh
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r $T/generated-sources/pulltorefresh
res_args=(-S src/main/res)
packages=com.norrilin.nnleraylib:com.aliyun.vodplayer
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
for apklib in $T/aar/*.apklib; do
  dir=$T/aar-x/$(basename "$apklib" .apklib)
  unzip -qo "$apklib" -d "$dir"
  cp -r "$dir"/src/* $T/generated-sources/pulltorefresh/
  res_args+=(-S "$dir/res")
  packages="$packages:com.handmark.pulltorefresh.library"
done
for aar in $T/aar-test/*.aar; do
  dir=$T/aar-x/test-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$packages" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=valmenex.com.leray
PROPS

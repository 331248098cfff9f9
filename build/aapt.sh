#!/bin/sh
# Unpacks the AAR libraries copied by Maven, links all resources with aapt and writes R.java,
# the resource package and Robolectric's test_config.properties.
set -e
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/classes/com/android/tools
RES="" PKGS=""
for f in $T/aar-files/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n
  mkdir -p $d && (cd $d && unzip -qo ../../../$f)
  # GPUImage's engine and view are plain stand-ins in stubs/: the library's own classes stay out.
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../aar/$n/classes.jar -x 'META-INF/*' \
    'jp/co/cyberagent/android/gpuimage/GPUImage.class' 'jp/co/cyberagent/android/gpuimage/GPUImage$*' \
    'jp/co/cyberagent/android/gpuimage/GPUImageView*' 2>/dev/null || true)
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    RES="$RES -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    PKGS="$PKGS:$p"
  fi
done
aapt package -f --auto-add-overlay -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${PKGS#:}" -F $T/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_resources=$(pwd)/src/main/res
android_merged_assets=$(pwd)/src/main/assets
android_resource_apk=$(pwd)/$T/resources.ap_
P

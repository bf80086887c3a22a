#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (the support library's classes into
# target/classes, Robolectric's androidx.test ones into target/test-classes), then makes R.java and
# target/resources.ap_ from src/main/res and every AAR's res with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-x generated-sources/r
mkdir -p aar-x generated-sources/r classes test-classes
res=()
packages=()
for aar in aar/*.aar; do
  dir=aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  case "$aar" in
    aar/androidx.test.*) classes=test-classes ;;
    *) classes=classes ;;
  esac
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$classes"
  if [ -d "$dir/res" ] && [ "$classes" = classes ]; then
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_

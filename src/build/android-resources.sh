#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into TARGET/aar-files: their classes go where javac
# (main) or the tests (test) find them; the main ones' res/ and packages go to Debian's aapt,
# which writes R.java for the app and each library, and the resource apk with the assets.
set -euo pipefail
target=$1
res=(-S src/main/res)
packages=()
for aar in "$target"/aar-files/*/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  case $aar in
    */test/*) unzip -q -o "$dir/classes.jar" -d "$target/test-classes" -x 'META-INF/*'; continue ;;
    *) unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' ;;
  esac
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
mkdir -p "$target/assets" "$target/generated-sources/r"
cp -r src/main/assets/. "$target/assets/"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -A "$target/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"

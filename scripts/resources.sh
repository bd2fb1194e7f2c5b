#!/usr/bin/env bash
# Resource step of the build (run by pom.xml before compile): unpacks each AAR that
# maven-dependency-plugin copied into target/aar, puts its classes into target/classes,
# and runs Debian's aapt over src/main/res and the AARs' res. It writes R for the app
# package and every extra package.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=target/generated-sources/aapt
rm -rf target/aar-unpacked "$GEN"
mkdir -p target/aar-unpacked "$GEN" target/classes

res_args=(-S src/main/res)
packages=(com.melnovio.test com.evretor.analyzer)
for aar in target/aar/*.aar; do
    dir=target/aar-unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I "$FRAMEWORK" -J "$GEN" -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied
# (their classes into target/classes, or target/test-classes for test-scope ones), then has
# Debian's aapt make R for the app and each library package and the resources apk that
# Robolectric reads, with the config file that points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")/../.."
target=$PWD/target
res_args=()
packages=()
for scope in main test added; do
    classes=$target/classes
    [ "$scope" = test ] && classes=$target/test-classes
    # "added" holds a second basement, whose classes only fill in those the first one lacks.
    overwrite=-o
    [ "$scope" = added ] && overwrite=-n
    mkdir -p "$classes"
    for aar in "$target"/aars/$scope/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aars/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then
                unzip -q $overwrite "$jar" -d "$classes"
            fi
        done
        if [ "$scope" = main ] && [ -d "$dir/res" ]; then
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
# play-services-ads 8.4.0 reads its attributes through com.google.android.gms.R, the package
# that its own basement of that version had.
packages+=(com.google.android.gms)
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dalvinor.science
EOF

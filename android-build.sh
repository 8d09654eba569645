#!/bin/bash
# Android build steps that Maven has no plugin for, run by pom.xml in generate-sources with the
# build folder as its argument: puts each AAR's classes on the class path, converts the library
# resources that Debian's aapt v1 can't read, builds R.java for the app and every library package
# with aapt, and writes the resource apk and the config that Robolectric reads.
set -euo pipefail
T=$(realpath "$1")
ROOT=$(pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
RES=$T/aar-res
rm -rf "$RES" "$T/generated-sources/r"
mkdir -p "$RES" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

unpack() { # aar, classes folder
    local dir=$RES/$(basename "$1" .aar)
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
    return 0
}
for aar in "$T"/aars/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$T/test-classes"; done

# Resource folders beyond Debian's API 29 framework table.
find "$RES" -path '*/res/*' -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])(-.*)?$' -prune -exec rm -rf {} +

# Material's <macro> entries, inlined where they are used.
python3 - "$RES" <<'PY'
import glob, re, sys
macros = {}
for f in glob.glob(sys.argv[1] + "/*/res/values*/*.xml"):
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
        macros[name] = value.strip()
def inline(m):
    value = m.group(1)
    while value.startswith("@macro/"):
        value = macros[value[7:]]
    return value
for f in glob.glob(sys.argv[1] + "/*/res/**/*.xml", recursive=True):
    text = open(f, encoding="utf-8").read()
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    new = re.sub(r'(@macro/[A-Za-z0-9_.]+)', lambda m: inline(m), new)
    if "/values" in f:
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
        new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
    else:
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        open(f, "w", encoding="utf-8").write(new)
PY

packages=obdeno.memelody.baseserver:obdeno.basefragment:obdeno.commonvideoeditor
sources=()
for dir in "$RES"/*/; do
    [ -d "$dir/res" ] || continue
    sources+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages=$packages:$pkg
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${sources[@]}" \
    -I "$FRAMEWORK" --extra-packages "$packages" \
    -J "$T/generated-sources/r" -F "$T/resources.apk"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=belrovo.photoenhancer
PROPS

#!/usr/bin/env bash
# Turns the AARs Maven resolved into things javac/kotlinc/Robolectric can use:
#   - unzips every AAR, puts its classes.jar (and libs/*.jar) contents into
#     target/classes (main AARs) or target/test-classes (test-only AARs);
#   - links app + AAR resources with aapt against framework-res.apk into
#     target/resources.ap_ and writes R.java for the app package and for
#     every AAR package that has resources (--extra-packages).
# Inputs: the AAR lists written by maven-dependency-plugin:build-classpath.
set -euo pipefail

BUILD_DIR=$1          # ${project.build.directory}
MANIFEST=$2           # src/main/AndroidManifest.xml
APP_RES=$3            # src/main/res
APP_ASSETS=$4         # src/main/assets (may not exist)
FRAMEWORK=$5          # framework-res.apk (API 29 from Debian)

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

AARS=$BUILD_DIR/aars
GEN=$BUILD_DIR/generated-sources/r
rm -rf "$GEN"
mkdir -p "$AARS" "$GEN" "$BUILD_DIR/classes" "$BUILD_DIR/test-classes"

RES_ARGS=(); RES_DIRS=(); ASSET_ARGS=(); PKGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS+=(-A "$APP_ASSETS")

# Rewrites aapt2-only value syntax (as found in newer AARs) into what aapt v1 reads:
#   <id name="x"/>                         -> <item type="id" name="x"/>
#   <attr format="..." name="android:y"/>  -> <attr name="android:y"/>  (in declare-styleable)
normalize_values() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
}

unpack() { # $1 = list file, $2 = classes dir, $3 = link resources (yes/no)
  local list=$1 classes=$2 link=$3 n=0
  [ -s "$list" ] || return 0
  while IFS= read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    n=$((n+1))
    local d; d=$AARS/$(basename "$classes")/$(printf '%03d' $n)-$(basename "$aar" .aar)
    # unpacked once per build directory: a stamp in the classes dir marks each AAR done
    local stamp; stamp=$classes/.aar-$(basename "$aar" .aar)
    if [ ! -f "$stamp" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$classes"; fi
      for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes"; done
      [ -d "$d/res" ] && normalize_values "$d/res"
      touch "$stamp"
    fi
    [ "$link" = yes ] || continue
    local has_res=no
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); RES_DIRS+=("$d/res"); has_res=yes; fi
    [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
    if [ "$has_res" = yes ] || [ -s "$d/R.txt" ]; then
      local pkg; pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$pkg" ] && PKGS+=("$pkg")
    fi
  done < <(tr ':' '\n' < "$list")
}
# Maven's resolution order (direct dependencies first) is used as overlay
# priority: aapt takes the first match left to right, app res first.
unpack "$BUILD_DIR/aar-main.txt" "$BUILD_DIR/classes" yes
unpack "$BUILD_DIR/aar-test.txt" "$BUILD_DIR/test-classes" no

APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)

# aapt (v1) knows no res/navigation type: link the graphs as res/xml and add an
# R.navigation class whose fields alias R.xml ids (done after aapt, below).
STAGED=$BUILD_DIR/res-app
rm -rf "$STAGED"; cp -r "$APP_RES" "$STAGED"
NAV_NAMES=()
if [ -d "$STAGED/navigation" ]; then
  mkdir -p "$STAGED/xml"
  for f in "$STAGED"/navigation/*.xml; do
    n=$(basename "$f" .xml)
    [ -e "$STAGED/xml/$n.xml" ] && { echo "res/xml/$n.xml clashes with res/navigation/$n.xml" >&2; exit 1; }
    mv "$f" "$STAGED/xml/"; NAV_NAMES+=("$n")
  done
  rmdir "$STAGED/navigation"
  grep -rlZ '@navigation/' "$STAGED" | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
fi

# aapt v1 rejects an @id/x that is only created by a later @+id/x (aapt2 accepts
# it): declare every id named anywhere as a value resource, in an overlay of its own.
IDS=$BUILD_DIR/res-ids
rm -rf "$IDS"; mkdir -p "$IDS/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE --include='*.xml' '@\+?id/[A-Za-z0-9_]+\b' "$STAGED" "${RES_DIRS[@]}" \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"
RES_ARGS+=(-S "$IDS")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -S "$STAGED" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$EXTRA" \
  --output-text-symbols "$BUILD_DIR" \
  -F "$BUILD_DIR/resources.ap_"
{ set +x; } 2>/dev/null

if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  R_JAVA=$GEN/$(echo "$APP_PKG" | tr . /)/R.java
  sed -i '$ d' "$R_JAVA"     # drop the closing brace of class R
  { echo "    public static final class navigation {"
    for n in "${NAV_NAMES[@]}"; do echo "        public static final int $n = xml.$n;"; done
    echo "    }"; echo "}"; } >> "$R_JAVA"
fi

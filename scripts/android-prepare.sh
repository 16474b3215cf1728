#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources):
#   1. unpack every AAR that maven-dependency-plugin copied to target/aar-files/{main,test}/
#      into target/aar/<groupId.artifactId>/ and target/aar-test/... (classes.jar, libs/, res/,
#      assets/, AndroidManifest.xml)
#   2. put the AARs' classes on the class path: unzip classes.jar and libs/*.jar of main AARs into
#      target/classes, of test-only AARs (androidx.test:monitor, ...) into target/test-classes
#   3. run Debian's aapt (v1) once over the app's res + every main AAR's res:
#        - R.java for the app package and (via --extra-packages) for every AAR package, because
#          library classes reference their own R, e.g. android.support.v7.recyclerview.R.styleable
#        - target/robolectric/resources.ap_ : the binary resources Robolectric loads
#          (named as android_resource_apk in com/android/tools/test_config.properties),
#          with the assets of the AARs and of the app (the app's win) merged into it
#   (no BuildConfig step: src/main/java/com/cytavio/paipaizu/BuildConfig.java is checked in)
# Usage: android-prepare.sh <basedir> <build-dir> <app-package>
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail

BASEDIR=$1
OUT=$2
APP_PKG=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
CLASSES=${CLASSES_DIR:-$OUT/classes}
TEST_CLASSES=${TEST_CLASSES_DIR:-$OUT/test-classes}

for tool in "$AAPT" unzip; do
  if ! command -v "$tool" >/dev/null 2>&1; then
    echo "ERROR: '$tool' not found. Install: apt-get install -y aapt android-framework-res unzip" >&2
    exit 1
  fi
done
if [ ! -f "$FRAMEWORK_RES" ]; then
  echo "ERROR: $FRAMEWORK_RES not found. Install: apt-get install -y android-framework-res" >&2
  exit 1
fi

# ---- 1 + 2: unpack AARs, merge their classes into the output directories -------------------
unpack_aars() { # <dir with *.aar> <unpack root> <classes dir>
  local src=$1 root=$2 classes=$3 aar name dir jar rc
  rm -rf "$root"
  mkdir -p "$root" "$classes"
  [ -d "$src" ] || return 0
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$root/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # keep META-INF/services etc.; exit code 11 only says the excluded name was absent
      rc=0
      unzip -qq -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' >/dev/null 2>&1 || rc=$?
      if [ "$rc" -ne 0 ] && [ "$rc" -ne 11 ]; then
        echo "ERROR: unzip $jar failed ($rc)" >&2
        exit "$rc"
      fi
    done
  done
}
unpack_aars "$OUT/aar-files/main" "$OUT/aar" "$CLASSES"
unpack_aars "$OUT/aar-files/test" "$OUT/aar-test" "$TEST_CLASSES"

# ---- 3: aapt ------------------------------------------------------------------------------
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/aapt
APDIR=$OUT/robolectric

# the app's res first: with several -S the first one wins a name clash, and
# --auto-add-overlay adds what only the later ones (the AARs) define
RES_ARGS=(-S "$BASEDIR/src/main/res")

# aapt v1 takes one -A: merge the AARs' assets, then the app's on top
ASSETS=$OUT/merged-assets
rm -rf "$ASSETS"
mkdir -p "$ASSETS"
for dir in $(find "$OUT/aar" -mindepth 1 -maxdepth 1 -type d | sort) "$BASEDIR/src/main"; do
  if [ -d "$dir/assets" ]; then
    cp -R "$dir/assets/." "$ASSETS/"
  fi
done
ASSET_ARGS=()
if [ -n "$(find "$ASSETS" -type f -print -quit)" ]; then
  ASSET_ARGS=(-A "$ASSETS")
fi

EXTRA_PKGS=()
for dir in $(find "$OUT/aar" -mindepth 1 -maxdepth 1 -type d | sort); do
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then
      EXTRA_PKGS+=("$pkg")
    fi
  fi
done

# library packages whose R the app's own code or stubs/ read (e.g. com.zealfi.common.R)
for pkg in ${LIB_R_PACKAGES:-}; do
  EXTRA_PKGS+=("$pkg")
done

EXTRA_ARGS=()
if [ ${#EXTRA_PKGS[@]} -gt 0 ]; then
  EXTRA_ARGS=(--extra-packages "$(printf '%s\n' "${EXTRA_PKGS[@]}" | sort -u | paste -sd: -)")
fi

rm -rf "$GEN"
mkdir -p "$GEN" "$APDIR"

set -x
"$AAPT" package -f -m \
  --auto-add-overlay \
  -M "$MANIFEST" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  "${EXTRA_ARGS[@]}" \
  -F "$APDIR/resources.ap_"
set +x

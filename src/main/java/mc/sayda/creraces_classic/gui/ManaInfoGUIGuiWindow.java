/*
 * Client-side container screen that shows a fixed text guide on a stone tablet, with a single back
 * button. The constructor copies position and entity from the ManaInfoGUIGui.GuiContainerMod
 * container. The back button uses them to send ButtonPressedMessage index 0 to the server and then
 * to call ManaInfoGUIGui.handleButtonAction locally with the same index. func_231158_b_ turns
 * func_197967_a on and func_231164_f_ turns it off.
 */
package mc.sayda.creraces_classic.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces_classic.CreracesMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ManaInfoGUIGuiWindow extends ContainerScreen<ManaInfoGUIGui.GuiContainerMod> {
    private World world;
    private int x, y, z;
    private PlayerEntity entity;
    public ManaInfoGUIGuiWindow(ManaInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }

    /**
     * Same map object as ManaInfoGUIGui.guistate, so entries written through either reference are
     * visible through both.
     */
    private static final HashMap guistate = ManaInfoGUIGui.guistate;

    @Override
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        // Fixed call order per frame: func_230446_a_ before the superclass pass, func_230459_a_
        // after it.
        this.func_230446_a_(ms);
        super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.func_230459_a_(ms, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY) {
        // Opaque white colour and default blending apply only to the texture draws below; blending
        // is disabled again before returning.
        RenderSystem.color4f(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
        // The tablet spans x -119 to 32 and y -29 to 171 relative to the origin. The text column
        // at x -110 starts 9 pixels in from its left edge, and the heading at y -20 sits 9 pixels
        // below its top.
        this.func_238463_a_(ms, this.field_147003_i + -119, field_147009_r + -29, 0, 0, 151, 200, 151, 200);
        
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/dyrad_tablet.png"));
        this.func_238463_a_(ms, this.field_147003_i + -119, field_147009_r + -29, 0, 0, 0, 0, 0, 0);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean func_231046_a_(int key, int scanCode, int modifiers) {
        // Key code 256 is handled here by calling func_71053_j on the player and returning true;
        // every other key goes to the superclass.
        if (key == 256) {
            this.field_230706_i_.field_71439_g.func_71053_j();
            return true;
        }
        return super.func_231046_a_(key, scanCode, modifiers);
    }

    @Override
    public void func_231023_e_() {
        super.func_231023_e_();
 
    }

    @Override
    protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
        
		// Call order is not screen order; each line's place comes only from its y value. Body
		// lines step by 9, from 7 to 43 under the heading at -2 and from 70 to 151 under the
		// heading at 61, so a new line needs a free y in that sequence.
		this.field_230712_o_.func_238421_b_(ms, "Mana Guide", -74, -20, -16777216);
		// -13421773 is 0xFF333333 read as unsigned, against 0xFF000000 for the headings, so
		// headings and body lines pass different values.
		this.field_230712_o_.func_238421_b_(ms, " Mana is a secondary", -110, 7, -13421773);
		this.field_230712_o_.func_238421_b_(ms, " resource to keep track", -110, 16, -13421773);
		this.field_230712_o_.func_238421_b_(ms, " of during any usage of", -110, 25, -13421773);
		this.field_230712_o_.func_238421_b_(ms, " the Elemental Staffs", -110, 34, -13421773);
		this.field_230712_o_.func_238421_b_(ms, " Staffs.", -110, 43, -13421773);
		// Shown between y 106 and 124 despite its place in the list; the sentence reads down
		// through y 106, 115, 124 and 133.
		this.field_230712_o_.func_238421_b_(ms, " If your Mana is below the ", -110, 115, -13421773);
		this.field_230712_o_.func_238421_b_(ms, "What is Mana?", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " However Mana is constantly", -110, 142, -13421773);
		this.field_230712_o_.func_238421_b_(ms, "How does it work?", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Mana is a int value", -110, 70, -13421773);
		this.field_230712_o_.func_238421_b_(ms, " that's capped at 1000", -110, 79, -13421773);
		this.field_230712_o_.func_238421_b_(ms, " in question will not work.", -110, 133, -13421773);
		this.field_230712_o_.func_238421_b_(ms, " and any usage of the ", -110, 88, -13421773);
		this.field_230712_o_.func_238421_b_(ms, " Elemental Staffs cost", -110, 97, -13421773);
		this.field_230712_o_.func_238421_b_(ms, " some amout of Mana.", -110, 106, -13421773);
		this.field_230712_o_.func_238421_b_(ms, " required cost the Staff", -110, 124, -13421773);
		this.field_230712_o_.func_238421_b_(ms, " regenerating at 20 Mana/s.", -110, 151, -13421773);
    }

    @Override
    public void func_231164_f_() {
        super.func_231164_f_();
        // Pairs with the true set in func_231158_b_, so the setting does not outlast this screen.
        Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
    }

    @Override
    public void func_231158_b_(Minecraft minecraft, int w, int h) {
        super.func_231158_b_(minecraft, w, h);
        minecraft.field_195559_v.func_197967_a(true);
        // The only button, index 0, sits at x -119 (the tablet's left edge) and y 178, 7 pixels
        // below the tablet's bottom at 171.
        this.func_230480_a_(new Button(this.field_147003_i + -119, field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ManaInfoGUIGui.ButtonPressedMessage(0, x, y, z));
			ManaInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
    }
}
